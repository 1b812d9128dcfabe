package com.galtabex.control;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText drawn with the bold custom font from assets, set in every constructor.
 */
public class HKEdittext extends EditText {

	/**
	 * Simple constructor to use when creating a view from code.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 */
	public HKEdittext(Context context) {
		super(context);
		// The font is set after super, so it replaces any typeface from XML attributes or style.
		setType(context);
	}

	/**
	 * Constructor that is called when inflating a view from XML. This is called
	 * when a view is being constructed from an XML file, supplying attributes
	 * that were specified in the XML file. This version uses a default style of
	 * 0, so the only attribute values applied are those in the Context's Theme
	 * and the given AttributeSet.
	 * 
	 * <p>
	 * 
	 * The method onFinishInflate() will be called after all children have been
	 * added.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 */
	public HKEdittext(Context context, AttributeSet attrs) {
		super(context, attrs);
		setType(context);
	}

	/**
	 * Perform inflation from XML and apply a class-specific base style. This
	 * constructor of View allows subclasses to use their own base style when
	 * they are inflating. For example, a Button class's constructor would call
	 * this version of the super class constructor and supply
	 * <code>R.style.Widget_Button</code> for <var>defStyle</var>; this allows
	 * the theme's button style to modify all of the base view attributes (in
	 * particular its background) as well as the Button class's attributes.
	 * 
	 * @param context
	 *            The Context the view is running in, through which it can
	 *            access the current theme, resources, etc.
	 * @param attrs
	 *            The attributes of the XML tag that is inflating the view.
	 * @param defStyle
	 *            An attribute in the current theme that contains a reference to
	 *            a style resource that supplies default values for the view.
	 *            Can be 0 to not look for defaults.
	 */
	public HKEdittext(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setType(context);
	}
	
	
	/**
	 * Loads fonts/customfont_bold.ttf on every construction, so each view creates its own
	 * Typeface; a missing asset makes createFromAsset throw and the view cannot be built.
	 */
	private void setType(Context context)
	{
		Typeface type= Typeface.createFromAsset(context.getAssets(),"fonts/customfont_bold.ttf");
		this.setTypeface(type);
	}
}
