/*
 * Holds the active lightning effects, updating and drawing each one and dropping it once it
 * reports complete. Effects added with an index are queued in groups. A repeating libGDX Timer
 * moves them into the active list one group per release, at most once per 300 ms.
 */
package in.veltafen.effects.lightening;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.ArrayMap;
import com.badlogic.gdx.utils.Timer;

import java.util.Date;
import java.util.Vector;

public class LighteningBoltSet {

	Vector<Lightning> bolts = new Vector<Lightning>();
	
	ArrayMap<Integer,Vector<Lightning>> hashMapBolts  = new ArrayMap<Integer,Vector<Lightning>> ();
	
	Date TimeOfLastMovedPiece =  new Date();
	
	public LighteningBoltSet()
	{
		Timer timer = new Timer();
		timer.scheduleTask(new Timer.Task()
	      {
	        @Override
	        public void run ()
	        {
	        addAnimations();
	        }
	      }, 0.1f, 0.100f);
		
		
		
	}
	
	public void update(float delta)
	{
		int size = bolts.size();
		// Removing at i shifts later elements left, so i and size are both decremented to visit
		// the shifted element next.
		for (int i = 0; i < size; i++) {
			bolts.get(i).update();
			if (bolts.get(i).isComplete()) {
				bolts.remove(i);
				size--;
				i--;
			}
		}
	}
	
	void addAnimations()
	{
		Date dt = new Date();
		
		// The timer fires every 100 ms, so with the 300 ms gap a group is released about every
		// fourth tick.
		if(((int)dt.getTime()-(int)TimeOfLastMovedPiece.getTime())>300)
		{
			TimeOfLastMovedPiece = dt;
			addBolts();
		}
	}
	
	void addBolts()
	{
		if(hashMapBolts.size>0)
		{
			// ArrayMap keeps insertion order, so the index added first is released first whatever
			// its numeric value.
			int key = hashMapBolts.firstKey();

			System.out.println("Key of HAshBolt="+key);
			Vector<Lightning> queuedGroup = hashMapBolts.get(key);
			for(Lightning bolt : queuedGroup)
			{
				this.bolts.add(bolt);
			}
			hashMapBolts.removeKey(key);
		}
	}

	public void draw(SpriteBatch batch) {
		for (int i = 0; i < bolts.size(); i++)
			bolts.get(i).draw(batch);
	}

	public void add(Lightning bolt) {
		bolts.add(bolt);
	}
	public void add(Lightning bolt,int Index) 
	{		Vector<Lightning> boltsVec;

		if(hashMapBolts.containsKey(Index))
		{
			boltsVec =  hashMapBolts.get(Index);
		}else{
			boltsVec  = new Vector<Lightning>();			
		}
		
		boltsVec.add(bolt);
		// Putting an index that already exists replaces its value in place and keeps its queue
		// position.
		hashMapBolts.put(Index, boltsVec);
	}
	public int size() {
		return bolts.size();
	}
	public void clear() {
		bolts = new Vector<Lightning>();
	}
	public boolean isComplete() {
		return bolts.size() == 0;
	}
}
