/*
 * Serializable description of one form input: layout width, control kind, key, display text,
 * validation rule name and option string, plus three boolean flags. Every property is a plain
 * field with a getter and setter. Nothing here validates or converts values, so the ranges given
 * in the field comments are not enforced.
 */
package com.lanneto.http.rq;

import java.io.Serializable;

/**
 * Colspan, ControlType and the three flags are primitive, so they never read as null; a new
 * instance reports 0 and false.
 */
public class ControlItem implements Serializable {

	/**
	 * 布局作用类型：Int必有：是说明：当前输入项占控制板块列数 Int = {0 | 2 | 4}
	 */
	private int Colspan;
	/**
	 * 默认值类型：String必有：是说明：当前输入项的示例内容
	 */
	private String Content;
	/**
	 * 控制项关键字类型：String必有：是说明：用于提交表单时的键名
	 */
	private String ControlKey;
	/**
	 * 获得控制类型类型：Int必有：是说明：1：输入框2：选择下拉框3：选择图片4：多行输入框5：经营范围6：上传图片7：上传文件 Int = {1 | 2 | 3 |
	 * 4 | 5 | 6 | 7}
	 */
	private int ControlType;
	/**
	 * 输入项颜色类型：String必有：是说明：
	 */
	private String FontColor;
	/**
	 * 输入验证方式，空值则不验证类型：String必有：是说明：一般验证：General 数字验证：Number
	 * 邮箱验证：Email 身份证验证：PID 手机号验证：Mobile MAC 地址验证：Mac IP
	 * 地址验证：Address Url 地址验证：Url
	 */
	private String InputRule;
	/**
	 * 输入控制配置项类型：String必有：否说明：ControlType为2时，使用';'将所有选项分隔，如：男;女;不明
	 * ControlType为3时，为图示名字前缀，结合ControlKey使用，如 控制项关键字：SatisfactionLevel；
	 * 控制项配置内容：satisfaction 及有6个图标：satisfaction0.png ~
	 * satisfaction5.png
	 */
	private String InputValue;
	/**
	 * 是否高亮显示类型：Boolean必有：是说明：
	 */
	private boolean IsKeynote;
	/**
	 * 是否提交值类型：Boolean必有：是默认值：1说明：
	 */
	private boolean IsPostValue;
	/**
	 * 是否必填类型：Boolean必有：是默认值：1说明：
	 */
	private boolean IsRequired;
	/**
	 * 输入项提示类型：String必有：是说明：
	 */
	private String Tips;
	/**
	 * 输入项名称类型：String必有：是说明：
	 */
	private String Title;

	public int getColspan() {
		return Colspan;
	}

	public String getContent() {
		return Content;
	}

	public String getControlKey() {
		return ControlKey;
	}

	/**
	 * The setter accepts any int. Callers switching on the listed kinds should handle other
	 * values, including the 0 of a fresh object.
	 */
	public int getControlType() {
		return ControlType;
	}

	public String getFontColor() {
		return FontColor;
	}

	public String getInputRule() {
		return InputRule;
	}

	/**
	 * Returned unparsed; a dropdown option string such as "A;B" has to be split on ';' by the
	 * caller to get two options.
	 */
	public String getInputValue() {
		return InputValue;
	}

	/**
	 * The boolean getters keep the get prefix together with the field's Is, giving getIsKeynote
	 * instead of isKeynote.
	 */
	public boolean getIsKeynote() {
		return IsKeynote;
	}

	public boolean getIsPostValue() {
		return IsPostValue;
	}

	public boolean getIsRequired() {
		return IsRequired;
	}

	public String getTips() {
		return Tips;
	}

	public String getTitle() {
		return Title;
	}

	public void setColspan(int colspan) {
		Colspan = colspan;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setControlKey(String controlKey) {
		ControlKey = controlKey;
	}

	public void setControlType(int controlType) {
		ControlType = controlType;
	}

	public void setFontColor(String fontColor) {
		FontColor = fontColor;
	}

	public void setInputRule(String inputRule) {
		InputRule = inputRule;
	}

	public void setInputValue(String inputValue) {
		InputValue = inputValue;
	}

	public void setIsKeynote(boolean isKeynote) {
		IsKeynote = isKeynote;
	}

	public void setIsPostValue(boolean isPostValue) {
		IsPostValue = isPostValue;
	}

	public void setIsRequired(boolean isRequired) {
		IsRequired = isRequired;
	}

	public void setTips(String tips) {
		Tips = tips;
	}

	public void setTitle(String title) {
		Title = title;
	}
}
