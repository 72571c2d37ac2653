// Stand-in written for SkillGame, not AndEngine's code: reads XML attributes with defaults.
package org.andengine.util;

import org.xml.sax.Attributes;

public class SAXUtils {
	public static String getAttribute(Attributes pAttributes, String pAttributeName, String pDefaultValue) {
		String value = pAttributes.getValue(pAttributeName);
		return value != null ? value : pDefaultValue;
	}

	public static float getFloatAttribute(Attributes pAttributes, String pAttributeName, float pDefaultValue) {
		String value = pAttributes.getValue(pAttributeName);
		return value != null ? Float.parseFloat(value) : pDefaultValue;
	}
}
