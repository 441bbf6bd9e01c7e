/*
 * Reads and toggles the sound and music preferences through the Storage singleton, under the keys
 * GAME_SOUND and BGMUSIC_SOUND. Both keys read as on when they were never stored. The music
 * toggles also start or stop playback through AudioResources, while the sound toggles only change
 * the stored flag.
 */
package in.veltafen.solitare.chess.Storage;

import in.veltafen.chess.chronicles.audio.AudioResources;

public class SettingManager {
	private static SettingManager instance = null;
	
	private SettingManager() {
		
	}
	
	public static SettingManager getInstance() {
		if (instance == null) {
			instance  = new SettingManager();
		}
		return instance;
	}
	
	public boolean isSoundOn() {
		return Storage.getInstance().getBoolean("GAME_SOUND", true);
	}
	
	public boolean isMusicOn() {
		return Storage.getInstance().getBoolean("BGMUSIC_SOUND", true);
	}
	
	/**
	 * Music is switched off first. Each call writes and flushes its preference separately, so the
	 * preferences are flushed twice.
	 */
	public void DisableALLSound() {
		DisableMusic();
        DisableSound();
	}
	
	public void DisableSound()
    {
        Storage.getInstance().setBoolean("GAME_SOUND", false);
    }
    
    public void DisableMusic()
    {
        // The flag is saved before playback stops, so the stored preference changes even if
        // stopping does nothing.
        Storage.getInstance().setBoolean("BGMUSIC_SOUND", false);
        AudioResources.getInstance().stopMusic();
    }
    
    public void EnableALLSound() {
		EnableMusic();
        EnableSound();
	}

	public void EnableSound()
    {
        Storage.getInstance().setBoolean("GAME_SOUND", true);
    }
    
    public void EnableMusic()
    {
        Storage.getInstance().setBoolean("BGMUSIC_SOUND", true);
        // Playback starts right after the flag is saved, without checking whether music was
        // already playing.
        AudioResources.getInstance().playMusic();
    }
}
