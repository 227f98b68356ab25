/* Stand-in for the cocos2d engine (stubs/): the root of what the director shows. */
package org.cocos2d.layers;

import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCNode;

public class CCScene extends CCNode
{
	public CCScene()
	{
		isRelativeAnchorPoint_ = false;
		setContentSize(CCDirector.sharedDirector().winSize());
	}

	public static CCScene node_2()
	{
		return new CCScene();
	}
}
