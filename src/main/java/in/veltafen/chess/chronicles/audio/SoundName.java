/*
 * Defines the integer codes that callers pass to AudioResources.play: BACKGROUND_THEME selects the
 * looping music and each other code an effect sound. The values are case labels in one switch, so
 * each must stay distinct or that switch will not compile.
 */
package in.veltafen.chess.chronicles.audio;

public interface SoundName {
	
	final int BACKGROUND_THEME = 0;
	
	
	final int sound_btnTap = 12;
	
	final int sound_win_pop_up = 42;
	
	final int sound_pop_up_swipe = 58;
	
	final int sound_level_tap =  26;
	
	final int sound_locked_level_tap = 74;
	
	final int sound_loose_pop_up = 90;
	
	final int sound_special_piece_movement=138;
	
	final int sound_normal_piece_movement=122;
	
	final int sound_coin_collected = 11;
	
	final int sound_cage_destroyed = 106;
	
	final int sound_score_increase = 161;
	
	final int sound_deselect_piece=162;
	

	final int sound_normalPiece_die=2;
	
	final int sound_WrongPieceSelected = 3;

	final int sound_PieceSelected = 4;
	
	final int sound_SpicePiece_rook_die  = 5;
	
	final int sound_SpicePiece_knight_die= 6;
	
	final int sound_SpicePiece_pawn_die= 7;
	
	final int sound_SpicePiece_king_die= 8;
	
	final int sound_SpicePiece_bishop_die= 9;
	
	final int sound_SpicePiece_queen_die= 10;
	
	
}
