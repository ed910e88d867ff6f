/*
 * Decides whether a contact fits a search query by testing its name, its phone and two derived
 * forms of the name. The raw name and phone checks are case-sensitive, while the derived checks
 * lowercase both sides.
 */
package com.selleria.contact.data;

/**
 * Matches contacts against a search query.
 */
public class ContactMatcher {
    /**
     * Joins the first character of each comma-separated piece of the lowercased converted name and
     * looks for the query there. Pieces "li" and "ming" give "lm", so the query "lm" matches.
     */
    private boolean matchesInitials(String query, Contact contact) {
        String[] strings = com.a.a.a.b.a(contact.getName(), ",").toLowerCase().split(",");
        StringBuilder builder = new StringBuilder();
        for (String str : strings) {
            builder.append(str.charAt(0));
        }
        return builder.toString().contains(query);
    }

    public boolean matches(String query, Contact contact) {
        return contact.getName().contains(query) //本身 match
                || contact.getPhone().contains(query)//号码 match
                || matchesInitials(query.toLowerCase(), contact)//首字母match
                || com.a.a.a.b
                .a(contact.getName(), "")
                .toLowerCase().contains(query.toLowerCase());//拼音 match
    }
}
