/*
 * Draws a high-score table from a list of HighScore entries, starting at the origin passed to the
 * constructor. Each entry becomes one row of three labels: a 1-based rank, the name and the shot
 * count. The labels are spaced 190×scale apart horizontally, and the rows step downward. Each call
 * to populateScore clears the previous labels first, so the table can be refreshed in place.
 */
package envision.u505.layers;

import com.teldavik.gameobjects.HighScore;
import com.teldavik.u505.Constants;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.types.CGSize;
import org.cocos2d.types.ccColor3B;

public class LocalLayer extends CCLayer
{
	float startX;
	float startY;
	float scaleFactor;
	float fontFactor;
	
	public LocalLayer(float x, float y, float scale, float font)
	{
		startX = x;
		startY = y;
		scaleFactor = scale;
		fontFactor = font;
	}
	public void populateScore(ArrayList<HighScore> personScore)
	{
		// Without this clear, a repeated call would stack new rows on top of the old labels.
		this.removeAllChildren(true);
		float y = startY;
		float xShift = 190 * scaleFactor; 
		float x;
		int count = 0;
		if(personScore.size() >0 )
		{
			for(HighScore hScore:personScore)
			{
				x = startX;
				count = count + 1;
				
				CCLabel rank = CCLabel.makeLabel(" "+count, Constants.CONST_String_FONT_NAME, fontFactor);
				rank.setPosition(x, y);
				rank.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
				addChild(rank);
				x = x + xShift;
				
				// The name is drawn left-aligned in a fixed 150×30 box scaled by scaleFactor.
				CCLabel name = CCLabel.makeLabel(""+hScore.name, CGSize.make(150 * scaleFactor, 30 * scaleFactor), CCLabel.TextAlignment.LEFT, Constants.CONST_String_FONT_NAME, fontFactor);
				name.setPosition(x, y);
				name.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
				addChild(name);
				x = x + xShift;
				
				CCLabel shots = CCLabel.makeLabel(""+hScore.shots, Constants.CONST_String_FONT_NAME, fontFactor);
				shots.setPosition(x, y);
				shots.setColor(ccColor3B.ccc3(Constants.COLOR_TEXT_R, Constants.COLOR_TEXT_G, Constants.COLOR_TEXT_B));
				addChild(shots);
				x = x + xShift;
				// Rows move down 30×scale per entry. For example, at scale 0.7 each row sits 21
				// units below the one before.
				y = y - 30 * scaleFactor;
			}
		}
	}
}
