/*
 * String identifiers for the MDM custom field types, grouped as text entry fields, date and time
 * pickers, and display-only choice or hidden-text controls.
 */
package com.tm.mdm;

public class Const {

    //MDM 自定义类型

    public final static String MDM_INPUT = "Input";                 //单行文本框
    public final static String MDM_TEXT_AREA = "TextArea";          //多行文本框
    public final static String MDM_INPUT_NUMBER = "InputNumber";    //输入数字框

    public final static String MDM_DATE_PICKER = "DatePicker";          //日期选择框
    public final static String MDM_TIME_PICKER = "TimePicker";          //时间选择框
    public final static String MDM_DATE_TIME_PICKER = "DateTimePicker"; //日期时间选择框


    public final static String MDM_DISPLAY_RADIO = "Radio";                 //展示单选框
    public final static String MDM_DISPLAY_CHECKBOX = "Checkbox";           //展示复选框
    public final static String MDM_DISPLAY_SELECT = "Select";               //展示下拉框
    /**
     * The constant name and its string value differ, so code must match on the value
     * "EncryptText".
     */
    public final static String MDM_DISPLAY_INPUT_SINGLE = "EncryptText";    //转换为需要隐藏的输入框


}
