/*
 * Loads a province, city and area hierarchy from the raw address resource and serves it as lists
 * by level. The constructor reads the whole resource into one string and pull-parses it. Start
 * tags create nodes and fresh child lists; end tags attach each finished child list and append the
 * node to its parent list, building provinces, then cities, then counties. getListByLevel walks
 * that tree by position indices, and getProvinces and getCities delegate to it and keep the
 * returned list in the shared fields.
 */
package com.melsatra.finance.common.dict;

import android.content.Context;

import com.melsatra.finance.R;
import com.melsatra.finance.common.bean.location.City;
import com.melsatra.finance.common.bean.location.County;
import com.melsatra.finance.common.bean.location.Province;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 读取地址信息
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class AddressDataLoader {
    private Context context;
    private String xml;
    // Root of the tree, created when the root start tag is parsed; stays null if no root element
    // is seen.
    private List<Province> provinces;
    // Last list handed out for level 2 or 3; set only by lookups, since parseXml builds into its
    // own locals.
    private List<City> cities;
    private List<County> counties;
    // Level codes understood by getListByLevel: 1 is all provinces, 2 the cities of one province,
    // 3 the counties of one city.
    private final int  provinceLevel = 1;
    private final int  cityLevel = 2;
    private final int  countyLevel = 3;
    public AddressDataLoader(Context context) {
        this.context = context;
        // Reading and parsing run synchronously here, so the object is populated when the
        // constructor returns, or partly populated if parsing hit an error.
        xml = readAddressFile().toString();
        try {
            parseXml(xml);
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
    }
    // Lines are appended without their separators, so newlines are dropped; XML markup tolerates
    // this between tags.
    public StringBuffer readAddressFile(){
        InputStream in=context.getResources().openRawResource(R.raw.address);
        InputStreamReader out=new InputStreamReader(in);

        BufferedReader reader=new BufferedReader(out);

        StringBuffer buffer=new StringBuffer();

        String line=null;
        try {
            while((line=reader.readLine())!=null){
                buffer.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reader and wrapped streams are closed after reading; read errors are only logged, so a
        // partial buffer can be returned.
        try {
            reader.close();
            out.close();
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return buffer;
    }
    /*
     * 根据级别获取列表
     */
    public List getListByLevel(int level, int provincePosition, int cityPosition) {

        // Positions index into the parsed lists and must be in range, otherwise List.get throws.
        // Example: getListByLevel(3, 2, 0) returns the counties of the first city of the third
        // province.
        if (level == provinceLevel) {
            return provinces;
        }

        if (level == cityLevel) {
            cities = provinces.get(provincePosition).getCity_list();
            return cities;
        }

        if (level == countyLevel) {
            counties = provinces.get(provincePosition).getCity_list().get(cityPosition).getCounty_list();
            return counties;
        }
        // Any level other than 1, 2 or 3 yields null.
        return null;
    }
    /*
     * 获取省份列表
     */
    public List<Province> getProvinces() {
        // Positions are ignored at the province level.
        provinces = getListByLevel(provinceLevel, 0, 0);
        return provinces;
    }

    /**
     * 根据省份获取城市列表
     * @param position
     * @return
     */
    public List<City> getCities(int position) {
        cities = getListByLevel(cityLevel,position, 0);
        return cities;
    }

    public void parseXml(String xml) throws XmlPullParserException {
        XmlPullParser pullParser = null;
        try {
            // The string is re-encoded as UTF-8 and the parser is told utf-8, so both sides use
            // the same charset.
            InputStream is = new ByteArrayInputStream(xml.getBytes("UTF-8"));
            pullParser = XmlPullParserFactory.newInstance()
                    .newPullParser();
            pullParser.setInput(is, "utf-8"); // 为Pull解释器设置要解析的XML数据

            int event = pullParser.getEventType();
            Province province = null;
            City city = null;
            County county = null;
            List<City> cities = null;
            List<County> counties = null;
            while (event != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events such as text; the literal-first equals calls
                // tolerate that.
                String name = pullParser.getName();
                switch (event) {
                    case XmlPullParser.START_DOCUMENT:
                        break;

                    case XmlPullParser.START_TAG:
                        String value = null;
                        if ("root".equals(name)) {
                            provinces = new ArrayList<Province>();
                        } else if ("province".equals(name)) {
                            // The first attribute is taken as the node's name whatever that
                            // attribute is called.
                            value = pullParser.getAttributeValue(0);
                            province = new Province();
                            province.setProvince(value);
                            // A new city list per province, so each province owns its own list
                            // that later city end tags append into.
                            cities = new ArrayList<City>();
                        } else if ("city".equals(name)) {
                            value = pullParser.getAttributeValue(0);
                            city = new City();
                            city.setCity(value);
                            counties = new ArrayList<County>();
                        } else if ("area".equals(name)) {
                            value = pullParser.getAttributeValue(0);
                            county = new County();
                            county.setCounty(value);
                        }
                        break;
                    /**
                     * 结束标签：把解析完的节点加入上一级列表
                     **/
                    case XmlPullParser.END_TAG:
                        // Nothing to do at the root end tag, because each province was added to
                        // provinces when it closed.
                        if ("root".equals(name)) {

                        } else if ("province".equals(name)) {
                            // Child lists are attached at the close tag, so a node joins its
                            // parent list only after all its children are parsed.
                            province.setCity_list(cities);
                            provinces.add(province);
                        } else if ("city".equals(name)) {

                            city.setCounty_list(counties);
                            cities.add(city);
                        } else if ("area".equals(name)) {
                            counties.add(county);
                        }
                        break;
                }
                event = pullParser
                        .next();// 让解析器指向下一个事件 并返回其类型
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
