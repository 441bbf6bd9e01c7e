/*
 * Plays the game's background music and short sound effects, gated by the music and sound switches
 * in SettingManager. Callers get the shared instance through getInstance, which on first use also
 * loads the background track from Assets into a static field that the other methods read. play
 * sends BACKGROUND_THEME to that looping track and, when sound is on, every other code to
 * play_effect_sound, which maps each effect code to an Assets sound key and plays it.
 */
package in.veltafen.chess.chronicles.audio;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

import in.veltafen.Assests.Assets;
import in.veltafen.solitare.chess.Storage.SettingManager;

public class AudioResources implements SoundName{
	
	public static AudioResources instance;
	private static Music bg_Music;
	private Sound btn_tap;
	private Sound GameWin, GameLoose;
	
	/**
	 * Creates the single instance and loads the background track only on the first call; later
	 * calls return the same object without reloading.
	 */
	public static AudioResources getInstance()
	{
		if(instance==null)
		{
			instance = new AudioResources();
			loadSoundsAssets();
		}
		return instance;
	}
	public static void loadSoundsAssets()
	{ 
		bg_Music 	= Assets.getBGMusic();
	}

	

	
	public void play(int soundCode)
	{
		switch(soundCode)
		{
			case BACKGROUND_THEME:
				// Starts the track only if it loaded, is not already playing and music is enabled,
				// so repeated calls don't restart it; otherwise the current reference is only
				// printed.
				if(bg_Music!=null && !bg_Music.isPlaying()  && SettingManager.getInstance().isMusicOn())
				{
					System.out.println("Playing bg_music");
					bg_Music.setLooping(true);
					bg_Music.play();
				} else
					System.out.println("bg_music : "+bg_Music);
				break;
			default:
					// While sound is off, effects are skipped before any asset lookup happens.
					if(SettingManager.getInstance().isSoundOn())
						 play_effect_sound(soundCode);
					break;
		}
	}
		private void play_effect_sound(int soundCode)
		{
			// The sound is looked up from Assets on every play rather than cached; the null check
			// below skips playback when a lookup returns null.
			Sound soundFile = null;
			
			switch(soundCode)
				{
					
					case sound_btnTap:
						{
							soundFile = Assets.getSound(Assets.sound_ButtonTap);
							break;
						}
					
					case sound_win_pop_up:
						{
							soundFile = Assets.getSound(Assets.sound_Win_PopUpSound);
							break;
						}
					case sound_pop_up_swipe:
					{
						soundFile = Assets.getSound(Assets.sound_PopUpSwipeSound);
						break;
					}
					case sound_level_tap:
					{
						soundFile= Assets.getSound(Assets.sound_LevelbuttonSelectSound);
						break;
					}
					case sound_locked_level_tap:
					{
						soundFile= Assets.getSound(Assets.sound_locked_LevelbuttonSelectSound);
						break;
					}
					
					case sound_loose_pop_up:
					{
						soundFile= Assets.getSound(Assets.sound_Loose_PopUpSound);
						break;
					}
					
					case sound_coin_collected:
					{
						soundFile= Assets.getSound(Assets.sound_coin_collect);
						break;
					}
					
					case sound_special_piece_movement:
					{
						soundFile=Assets.getSound(Assets.sound_SpecialPieceMoveSund);
						break;
					}
					
					case sound_normal_piece_movement:
					{
						soundFile=Assets.getSound(Assets.sound_NormalPieceMoveSund);
						break;
					}
					
					case sound_cage_destroyed:
					{
						soundFile=Assets.getSound(Assets.sound_CageDestroyed);
						break;
					}
				
				case sound_score_increase:
				{
					soundFile=Assets.getSound(Assets.sound_ScoreIncrease);
					break;
				}
				
				case sound_deselect_piece:
				{
					soundFile=Assets.getSound(Assets.sound_DeSelectPiece);
					break;
				}
					
					case sound_normalPiece_die:
					{
						soundFile = Assets.getSound(Assets.sound_normalPiece_die);
						break;
					}
					
					case sound_WrongPieceSelected:
					{
						soundFile = Assets.getSound(Assets.sound_WrongPieceSelected);
						break;
					}
					
					case sound_PieceSelected:
					{
						soundFile = Assets.getSound(Assets.sound_PieceSelected);
						break;
					}
					
					case sound_SpicePiece_rook_die  :
					{
						soundFile = Assets.getSound(Assets.sound_SpicePiece_rook_die);
						break;
					}
					
					case sound_SpicePiece_knight_die:
					{
						soundFile = Assets.getSound(Assets.sound_SpicePiece_knight_die);
						break;
					}
					
					case sound_SpicePiece_pawn_die:
					{
						soundFile = Assets.getSound(Assets.sound_SpicePiece_pawn_die);
						break;
					}
					
					case sound_SpicePiece_king_die:
					{
						soundFile = Assets.getSound(Assets.sound_SpicePiece_king_die);
						break;
					}
					
					case sound_SpicePiece_bishop_die:
					{
						soundFile= Assets.getSound(Assets.sound_SpicePiece_bishop_die);
						break;
					}
					
					case sound_SpicePiece_queen_die:
					{
						soundFile = Assets.getSound(Assets.sound_SpicePiece_queen_die);
						break;
					}

					// Any code without its own case, such as an undefined 99, plays the king-die
					// sound instead of nothing.
					default:
					{
						soundFile = Assets.getSound(Assets.sound_SpicePiece_king_die);
						break;
					}
				}
			if(soundFile!=null)
			{
				soundFile.play();
			}
		}
		
		public void stopMusic()
		{
			// Only a playing track is stopped; afterwards play(BACKGROUND_THEME) finds it not
			// playing and starts it again.
			if(bg_Music!=null)
			{
				bg_Music.setLooping(true);
				if(bg_Music.isPlaying())
					bg_Music.stop();
			}
		}

		public void playMusic() {
			// play checks the music switch again, so calling play directly behaves the same.
			if (SettingManager.getInstance().isMusicOn()) {
				play(BACKGROUND_THEME);
			}
		}
		
		public void playSelectedSound()
		{
			
		}
}
