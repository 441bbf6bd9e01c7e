package in.veltafen.logger.impl;

import android.content.Context;

import in.veltafen.logger.PlatformDependencies;

/**
 * Android base of the logger's platform facts; the subclass supplies the values from its context.
 */
public abstract class AndroidPlatformDependencyImpl implements PlatformDependencies {

	public abstract Context getAppContext();
}
