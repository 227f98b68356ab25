/* Stand-in for the cocos2d engine (stubs/): a text node. No font is loaded; the size is the given box, or an estimate from the text. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabel extends CCNode
{
	public enum TextAlignment
	{
		LEFT, CENTER, RIGHT
	}

	private String string;
	private final float fontSize;
	private final boolean fixedSize;

	protected CCLabel(String text, CGSize dimensions, float fontSize)
	{
		this.fontSize = fontSize;
		fixedSize = dimensions != null;
		if (fixedSize)
			setContentSize(dimensions);
		setString(text);
	}

	public static CCLabel makeLabel(String text, CGSize dimensions, TextAlignment alignment, String fontName, float fontSize)
	{
		return new CCLabel(text, dimensions, fontSize);
	}

	public static CCLabel makeLabel(String text, String fontName, float fontSize)
	{
		return new CCLabel(text, null, fontSize);
	}

	public void setString(String text)
	{
		string = text;
		if (!fixedSize)
			setContentSize(CGSize.make(text.length() * fontSize * 0.6f, fontSize));
	}

	public String getString()
	{
		return string;
	}
}
