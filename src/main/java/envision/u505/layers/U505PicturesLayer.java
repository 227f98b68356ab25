/*
 * Builds a screen that shows thirteen fixed drawable pictures in a native, vertically scrolling
 * Android view laid over the cocos2d layer, along with backgrounds, a heading and a button back to
 * the main menu. The constructor picks sprites by the shared run mode and calls setScale, which
 * shrinks the heading and button in run modes 1 and 2. It then positions them using the resulting
 * scaleFactor and calls addImages. addImages posts view creation to the main thread and inserts
 * the list at child index 1 of the activity container; backToMainMenu removes whatever sits at
 * that index and pops the scene, so the two must stay paired.
 */
package envision.u505.layers;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.teldavik.gameobjects.GameSettings;
import com.envisionstudios.u505.R;

import java.util.ArrayList;

import org.cocos2d.layers.CCLayer;
import org.cocos2d.menus.CCMenu;
import org.cocos2d.menus.CCMenuItemImage;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.CGSize;

public class  U505PicturesLayer extends CCLayer {

	CCSprite backgroundImage;
	CCSprite headingImage;
	CCSprite blueBg;
    CCMenuItemImage backToMainMenu;
    /**
     * Multiplier for the heading, the button and the scroll height: 1.0 unless setScale picks 0.7
     * (run mode 1) or 0.4 (run mode 2).
     */
    float scaleFactor;
    
    public U505PicturesLayer(){
    	
    	CGSize winSize = CCDirector.sharedDirector().winSize();
    	
    	if ( GameSettings.sharedSettings().gameRunMode == 2 )
		{
			backgroundImage = CCSprite.sprite( "mainbackground_small.png");
		}
		else if ( GameSettings.sharedSettings().gameRunMode == 1	)
		{
			backgroundImage = CCSprite.sprite( "mainbackground_normal.png");
		}
		else
		{
			backgroundImage = CCSprite.sprite( "mainbackground.png");
		}
    	backgroundImage.setPosition(winSize.width/2, winSize.height/2);
		addChild(backgroundImage);
		
		headingImage = CCSprite.sprite( "headings/u505Pictures_txt.png");
		addChild(headingImage);
		
		blueBg = CCSprite.sprite("blue_bg.png");
		blueBg.setPosition(winSize.width/2,winSize.height/2);
		addChild(blueBg);
		

		backToMainMenu = CCMenuItemImage.item("mainmenuscene/btn_mainmenu_unpress.png", "mainmenuscene/btn_mainmenu_press.png", this, "backToMainMenu" );
		CCMenu menu = CCMenu.menu( backToMainMenu);
		menu.setPosition(0, 0);
		addChild(menu);
		
		// Reset before setScale, which returns without touching it in any other run mode, so those
		// modes keep full size.
		scaleFactor = 1.0f;
		setScale();
		
		// The heading goes at winSize.height minus half its scaled height minus 10; e.g. a
		// 100-high heading at 0.7 lands at winSize.height - 45.
		headingImage.setPosition(winSize.width/2,winSize.height -headingImage.getContentSize().height*scaleFactor/2 -10);
		
		// Mirrors the heading at the bottom: the button sits half its scaled height plus 10 above
		// the bottom edge.
		backToMainMenu.setPosition(winSize.getWidth()/2, backToMainMenu.getContentSize().height*scaleFactor/2+10);
	
		// Must come after setScale because the posted Runnable reads scaleFactor when it runs.
		addImages();
		
    }
    
    public void addImages(){
    	
    	// Android views may only be created and attached on the main thread, so all view work is
    	// posted to the main Looper instead of running on the caller's thread.
    	Handler mainHandler = new Handler(Looper.getMainLooper());
    	
    	mainHandler.post(new Runnable() {
    		
			@Override
			public void run() {
				
				ScrollView home_scroll = new ScrollView(CCDirector.theApp);
				LinearLayout home_linear = new LinearLayout(CCDirector.theApp);
				LinearLayout parent_linear = new LinearLayout(CCDirector.theApp);
				
				home_linear.setOrientation(LinearLayout.VERTICAL);
				parent_linear.setOrientation(LinearLayout.VERTICAL);
				
				home_linear.setGravity(Gravity.CENTER);
				parent_linear.setGravity(Gravity.CENTER);
				
				home_linear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				parent_linear.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
				
				// Scroll viewport height in pixels: 700 at scale 1.0, (int)(700*0.7f)=490 in run
				// mode 1 and (int)(700*0.4f)=280 in run mode 2; taller content scrolls.
				int contentHeight = (int) (700*scaleFactor);
				
				home_scroll.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, contentHeight));
				// parent_linear fills the container and centres the fixed-height scroll view,
				// which holds the wrap-content column of images.
				home_scroll.addView(home_linear);
				parent_linear.addView(home_scroll);

				ArrayList<Integer> myImageList = new ArrayList<Integer>();
				myImageList.add(R.drawable.pic1);myImageList.add(R.drawable.pic2);
				myImageList.add(R.drawable.pic3);myImageList.add(R.drawable.pic4);
				myImageList.add(R.drawable.pic5);myImageList.add(R.drawable.pic6);
				myImageList.add(R.drawable.pic7);myImageList.add(R.drawable.pic8);
				myImageList.add(R.drawable.pic9);myImageList.add(R.drawable.pic10);
				myImageList.add(R.drawable.pic11);myImageList.add(R.drawable.pic12);
				myImageList.add(R.drawable.pic13);
				
				// Each picture becomes an ImageView appended in list order, so pic1 ends up at the
				// top.
				for (int i = 0; i < myImageList.size(); i++) {
					
					ImageView imageView = new ImageView(CCDirector.theApp);
					
					imageView.setImageResource(myImageList.get(i));
					imageView.setScaleType(ImageView.ScaleType.CENTER);
					imageView.setAdjustViewBounds(true);
					
					// Width is fixed at 250 pixels in run mode 2 and 400 otherwise, and height
					// wraps; the CENTER scale type draws the bitmap unscaled and crops it if it is
					// larger than the view.
					if ( GameSettings.sharedSettings().gameRunMode == 2 )
					{
						LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(250, LinearLayout.LayoutParams.WRAP_CONTENT);
						imageView.setLayoutParams(params);
					}
					else{
						LinearLayout.LayoutParams params  = new LinearLayout.LayoutParams(400, LinearLayout.LayoutParams.WRAP_CONTENT);
						imageView.setLayoutParams(params);
					}

					home_linear.addView(imageView);					
					}
					
				// Native picture list is inserted at index 1 of the activity's container
				RelativeLayout llcontainer = (RelativeLayout) CCDirector.theApp.findViewById(R.id.relativeLayout1);
				// Index 1 puts the list after child 0 of the container and before any later
				// children; backToMainMenu depends on it still being at index 1.
				llcontainer.addView(parent_linear, 1);				
			}
		});
    }
    
    /**
     * Bound by its name string in the constructor, so renaming it breaks the button; the view
     * removal is posted to the main thread, while popScene runs at once on the current thread.
     */
    public void backToMainMenu( Object sender)
   	{
    	new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// Remove the picture list added in addImages()
				RelativeLayout llcontainer = (RelativeLayout) CCDirector.theApp.findViewById(R.id.relativeLayout1);
				llcontainer.removeViewAt(1);
			}
		});
    	
   		CCDirector.sharedDirector().popScene();
   	}
    
    
    /**
     * Called from the constructor after the heading, blue background and button exist. Run modes 1
     * and 2 scale the heading and button to scaleFactor and the blue background to 0.8 or 0.5; any
     * other mode leaves everything at 1.0.
     */
    public void setScale()
	{
		if ( GameSettings.sharedSettings().gameRunMode == 1 )
		{
			scaleFactor = 0.7f;
			blueBg.setScale(0.8f);
		}
		else  if ( GameSettings.sharedSettings().gameRunMode == 2	)
		{
			scaleFactor = 0.4f;
			blueBg.setScale(0.5f);
		}
		else
		{
			return;
		}
		headingImage.setScale(scaleFactor);
		backToMainMenu.setScale(scaleFactor);
	}
}
