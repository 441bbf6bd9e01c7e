/*
 * Defines the knight piece. It builds its sprite model when constructed, swaps the texture when
 * the piece's state changes, and plays a drift or dying animation when it is killed. The
 * constructor picks the first texture from the state alone. Only changeImageforState reads the
 * black flag, so setPieceToBlack shows only on the next call to changeImageforState.
 */
package in.veltafen.solitare.classes;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.moribitotech.mtx.models.base.SmartModel;

import in.veltafen.solitare.chess.assets.GameScreenAssets;

public class Knight extends Piece {

	/**
	 * A fixed value that getPieceScore returns; nothing in this class changes it.
	 */
	private int pieceScore = 3000;
	boolean isBlack = false;

	public Knight(SubTypePiece type, int StaminaCount, int boardWidth, int boardHeight, int CellRow,
			int CellColumn, PieceState state) {
		super(type, StaminaCount, boardWidth, boardHeight, CellRow, CellColumn, state);

		// The texture comes from pieceState, and a state other than Normal or Powered leaves the
		// new model without a texture region.
		setPieceImage(type, boardWidth, boardHeight);
		piecetype = TypePiece.knight;
	}

	@Override
	void runAnimation() {
		switch (pieceState) {
		case Killed:
			// Drifts the model 5 units right and up over one second; other states play nothing
			// here.
			smartModel.addAction(Actions.sequence(Actions.moveTo(smartModel.getX() + 5, smartModel.getY() + 5, 1)));
			break;
		default:
			break;
		}

	}

	@Override
	TypePiece getPieceType() {
		return piecetype;
	}

	@Override
	protected void setPieceImage(SubTypePiece type, int ImgWidth, int ImgHeight) {
		this.smartModel = new SmartModel(ImgWidth, ImgHeight, rnd, true);
		this.smartModel.setSize(ImgWidth, ImgHeight);
		switch (this.pieceState) {
		case Normal:

			this.smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_knight, true);

			break;
		case Powered:
			this.smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gknight, true);

			break;
		default:
			break;
		}
	}

	@Override
	int getPieceScore() {
		return pieceScore;
	}

	@Override
	void changeImageforState() {
		switch (this.pieceState) {
		case Normal:

			this.smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_knight, true);

			break;
		case Powered:
			// Only Powered has a dark variant; Normal uses the same texture for both colours.
			if (isBlack) {
				this.smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gknight_dark, true);

			} else
				this.smartModel.setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_Gknight, true);

			break;
		default:
			break;
		}
	}

	@Override
	void runKillingAnimation() {
		// Transparent base texture, so only the dying animation shows while it plays.
		getPieceImage().setTextureRegion(GameScreenAssets.getInstance().img_chess_piece_transparent, true);
		getPieceImage().setAnimationMomentary(GameScreenAssets.anim_piece_dying, true,
				GameScreenAssets.anim_piece_dying, true, true);
		getPieceImage().setAnimationActive(true);
		// NORMAL play mode runs the dying animation once rather than looping it.
		getPieceImage().getAnimation().setPlayMode(Animation.PlayMode.NORMAL);
	}

	@Override
	void setPieceToBlack() {
		isBlack = true;
	}

	@Override
	void setPieceImage(TextureRegion texture) {
		smartModel.setTextureRegion(texture, true);
	}

}
