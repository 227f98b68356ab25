/* Stand-in for the cocos2d engine (stubs/): images from the app's assets, decoded once per path. A missing asset fails loudly. */
package org.cocos2d.nodes;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;

import org.cocos2d.opengl.CCTexture2D;

public class CCTextureCache
{
	private static CCTextureCache instance;
	private final HashMap<String, CCTexture2D> textures = new HashMap<String, CCTexture2D>();

	public static CCTextureCache sharedTextureCache()
	{
		if (instance == null)
			instance = new CCTextureCache();
		return instance;
	}

	public CCTexture2D addImage(String path)
	{
		CCTexture2D texture = textures.get(path);
		if (texture != null)
			return texture;
		Bitmap bitmap;
		try
		{
			InputStream in = CCDirector.theApp.getAssets().open(path);
			bitmap = BitmapFactory.decodeStream(in);
			in.close();
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException("missing image asset " + path, e);
		}
		if (bitmap == null)
			throw new IllegalArgumentException("unreadable image asset " + path);
		texture = new CCTexture2D();
		texture.initWithImage(bitmap);
		texture.setName(path);
		textures.put(path, texture);
		return texture;
	}

	/** Drops the textures that no sprite of a scene on the director's stack shows. */
	public void removeUnusedTextures()
	{
		HashSet<CCTexture2D> used = new HashSet<CCTexture2D>();
		collect(CCDirector.sharedDirector().getRunningScene(), used);
		textures.values().retainAll(used);
	}

	private void collect(CCNode node, HashSet<CCTexture2D> used)
	{
		if (node == null)
			return;
		if (node instanceof CCSprite)
			used.add(((CCSprite) node).getTexture());
		for (CCNode child : node.getChildren())
			collect(child, used);
	}
}
