package com.kb.Carrom3DFullf.Settings;

/**
 * One list row: an icon, a second icon (-1 for none), the text and an optional description.
 */
public class IconRow
{
	public int iconID;
	/**
	 * -1 means no second icon; GenericRowAdapter hides it.
	 */
	public int iconID2 = -1;
	public String text;
	public String description = null;
	/**
	 * False greys the row out and ListView ignores taps on it.
	 */
	public boolean enabled = true;

	public IconRow(int iconID, String text)
	{
		this.iconID = iconID;
		this.text = text;
	}

	public IconRow(int iconID, int iconID2, String text)
	{
		this(iconID, text);
		this.iconID2 = iconID2;
	}

	public IconRow(int iconID, String text, String description)
	{
		this(iconID, text);
		this.description = description;
	}
}
