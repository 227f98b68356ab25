/* Stand-in for the cocos2d engine (stubs/): a rectangle from its lower left corner. */
package org.cocos2d.types;

public class CGRect
{
	public CGPoint origin;
	public CGSize size;

	public CGRect(float x, float y, float width, float height)
	{
		origin = CGPoint.make(x, y);
		size = CGSize.make(width, height);
	}

	public static CGRect make(float x, float y, float width, float height)
	{
		return new CGRect(x, y, width, height);
	}

	/** Edges included. */
	public static boolean containsPoint(CGRect rect, CGPoint point)
	{
		return point.x >= rect.origin.x && point.x <= rect.origin.x + rect.size.width
				&& point.y >= rect.origin.y && point.y <= rect.origin.y + rect.size.height;
	}
}
