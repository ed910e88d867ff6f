/*
 * Stand-in for the Tongdun device-risk SDK's FMException (a vendor AAR no registry serves): the checked
 * exception that FMAgent.init declares.
 */
package cn.tongdun.android.shell.exception;

public class FMException extends Exception {
}
