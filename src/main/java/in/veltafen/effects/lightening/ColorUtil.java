/*
 * Converts hue, saturation and value into an opaque libGDX Color, with hue measured in sixths of
 * the circle from 0 to 6 rather than in degrees.
 */
package in.veltafen.effects.lightening;

import com.badlogic.gdx.graphics.Color;

public class ColorUtil {

	public static Color HSVToColor(float h, float s, float v) {
		Color color;

		if (h == 0 && s == 0) {
			color = new Color(v, v, v, 1);
		} else {
			float c = s * v;
			float x = c * (1 - Math.abs(h % 2 - 1));
			float m = v - c;

			// e.g. h=0.5, s=1, v=1 gives c=1, x=0.5 and m=0, so this branch yields (1, 0.5, 0);
			// any h of 5 or more takes the last branch.
			if (h < 1) {
				color = new Color(c + m, x + m, m, 1);
			} else if (h < 2) {
				color = new Color(x + m, c + m, m, 1);
			} else if (h < 3) {
				color = new Color(m, c + m, x + m, 1);
			} else if (h < 4) {
				color = new Color(m, x + m, c + m, 1);
			} else if (h < 5) {
				color = new Color(x + m, m, c + m, 1);
			} else {
				color = new Color(c + m, m, x + m, 1);
			}
		}
		return color;
	}
}
