/* Stand-in for the cocos2d engine (stubs/): a button that steps through its items' states, then calls its selector. */
package org.cocos2d.menus;

public class CCMenuItemToggle extends CCMenuItem
{
	private final CCMenuItem[] subItems;
	private int selectedIndex_;

	protected CCMenuItemToggle(Object target, String selector, CCMenuItem[] items)
	{
		super(target, selector);
		subItems = items;
		setSelectedIndex(0);
	}

	public static CCMenuItemToggle item(Object target, String selector, CCMenuItem... items)
	{
		return new CCMenuItemToggle(target, selector, items);
	}

	public void setSelectedIndex(int index)
	{
		selectedIndex_ = index;
		setContentSize(subItems[index].getContentSize());
	}

	public int selectedIndex()
	{
		return selectedIndex_;
	}

	public CCMenuItem selectedItem()
	{
		return subItems[selectedIndex_];
	}

	@Override
	public void activate()
	{
		if (!isEnabled_)
			return;
		setSelectedIndex((selectedIndex_ + 1) % subItems.length);
		super.activate();
	}
}
