/*
 * Builds a jagged bolt between two points, replacing Laser's single straight segment with five
 * connected segments while keeping Laser's fade timing and drawing.
 */
package in.veltafen.effects.lightening;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

public class LightningBolt extends Laser {

	static Random rand = new Random(System.currentTimeMillis());

	int thickness = 70;

	public LightningBolt(Vector2 source, Vector2 dest) {
		// Must be set before init, which passes THICKNESS to CreateBolt; the field initializer has
		// already made thickness 70 at this point.
		THICKNESS = thickness;
		init(source, dest, new Color(.9f, .8f, 1, 1));

	}
	public LightningBolt(Vector2 source, Vector2 dest, Color color) {
		THICKNESS = thickness;
		init(source, dest, color);

	}
	@Override
	protected List<Line> CreateBolt(Vector2 source, Vector2 dest,
			float thickness) {
		List<Line> results = new ArrayList<Line>();
		Vector2 tangent = new Vector2(dest).sub((new Vector2(source)));
		Vector2 normal = new Vector2(tangent.y, -tangent.x).nor();
		float length = tangent.len();
		List<Float> positions = new ArrayList<Float>();
		positions.add(0f);

		for (int i = 0; i < 4; i++) {
			positions.add(Rand(0, 1));
		}
		// Position 0 plus four sorted random fractions give the four intermediate points along the
		// line.
		Collections.sort(positions);

		final float Sway = 200;
		final float Jaggedness = 1 / Sway;
		Vector2 prevPoint = source;
		float prevDisplacement = 0;
		for (int i = 1; i < positions.size(); i++) {
			float pos = positions.get(i);
			// This is the bolt length over Sway times the gap between positions. The new
			// displacement moves only that fraction from the previous one toward the random value,
			// e.g. a length of 20 and a gap of 0.3 move it 3%.
			float scale = (length * Jaggedness) * (pos - positions.get(i - 1));
			float envelope;
			// Past 95% of the way, the offset shrinks linearly to 0 at the end, e.g. pos 0.98
			// gives an envelope of 0.4.
			if (pos > 0.95f) {
				envelope = 20 * (1 - pos);
			} else {
				envelope = 1;
			}

			float displacement = Rand(-Sway, Sway);
			// Equal to prev + scale × (random − prev), which keeps each offset close to the
			// previous one.
			displacement -= (displacement - prevDisplacement) * (1 - scale);
			displacement *= envelope;

			// Places the point at that fraction along source to dest, pushed sideways along the
			// unit normal by the displacement.
			Vector2 point = new Vector2(source).add(
					new Vector2(0, 0).mulAdd(tangent, pos)).add(
					new Vector2().mulAdd(normal, displacement));
			results.add(new Line(prevPoint, point, thickness));
			prevPoint = point;
			prevDisplacement = displacement;
		}

		results.add(new Line(new Vector2(prevPoint), new Vector2(dest),
				thickness));
		return results;
	}

	private static float Rand(float min, float max) {

		// Uniform in [min, max), drawn from one shared time-seeded generator.
		return (float) rand.nextDouble() * (max - min) + min;
	}
}
