/*
 * Scene wrapping a U505PicturesLayer; building it also posts that layer's native picture list.
 */
package envision.u505.scenes;

import envision.u505.layers.U505PicturesLayer;

import org.cocos2d.layers.CCScene;

public class U505PicturesScene  extends CCScene{
	
	public U505PicturesScene(){
		
		U505PicturesLayer picturesLayer = new U505PicturesLayer();
		addChild(picturesLayer);
	}

}
