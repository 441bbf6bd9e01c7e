/*
 * Keeps one registered SocialSdkInterface in a lazily created singleton, so other code can reach
 * it after setListener has been called.
 */
package in.veltafen.mtx.sample;

public class SocialSdkListener {
	private static SocialSdkListener obj=null;
	SocialSdkInterface interfaceObj;
	private SocialSdkListener() {
		
	}
	
	public static SocialSdkListener getInstance() {
		if(obj == null){
			obj=new SocialSdkListener();
		}
		return obj;
	}
	public void setListener(SocialSdkInterface interfaceObj)
	{
		this.interfaceObj=interfaceObj;
	}
	/**
	 * Returns null until setListener has stored an implementation.
	 */
	public SocialSdkInterface getListener(){
		return interfaceObj;
	}
}
