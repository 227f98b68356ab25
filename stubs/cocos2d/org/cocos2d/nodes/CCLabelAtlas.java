/* Stand-in for the cocos2d engine (stubs/): text drawn from a character map image whose glyphs are w x h, the first being startChar. */
package org.cocos2d.nodes;

import org.cocos2d.types.CGSize;

public class CCLabelAtlas extends CCNode
{
	private String string;
	private final int itemWidth, itemHeight;

	protected CCLabelAtlas(String text, String charMapFile, int itemWidth, int itemHeight, char startChar)
	{
		CCTextureCache.sharedTextureCache().addImage(charMapFile);
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		isRelativeAnchorPoint_ = false;
		setString(text);
	}

	public static CCLabelAtlas label(String text, String charMapFile, int itemWidth, int itemHeight, char startChar)
	{
		return new CCLabelAtlas(text, charMapFile, itemWidth, itemHeight, startChar);
	}

	public void setString(String text)
	{
		string = text;
		setContentSize(CGSize.make(text.length() * itemWidth, itemHeight));
	}

	public String getString()
	{
		return string;
	}
}
