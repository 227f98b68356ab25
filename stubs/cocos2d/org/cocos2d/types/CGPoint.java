/* Stand-in for the cocos2d engine (stubs/): a point in GL coordinates. */
package org.cocos2d.types;

public class CGPoint
{
	public float x;
	public float y;

	public CGPoint(float x, float y)
	{
		this.x = x;
		this.y = y;
	}

	public static CGPoint make(float x, float y)
	{
		return new CGPoint(x, y);
	}

	@Override
	public String toString()
	{
		return "(" + x + ", " + y + ")";
	}
}
