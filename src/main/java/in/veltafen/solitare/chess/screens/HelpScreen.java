/*
 * Builds a ten-page help carousel on a libGDX stage and pages through it with two scene2d groups
 * that take turns on screen. Page images and texts are first filled into static arrays, then two
 * matching popup groups are built, each with its own header label and previous/next buttons. A
 * button tap records the page in prevPosition, shakes the button and hands the effect an action
 * that calls moveSlider. That loads the neighbouring page into the hidden group, slides both
 * groups by one stage width, and only then changes currentPopupScreen. Pages count from 1, so page
 * n reads index n-1 of the arrays.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.Text;

import in.veltafen.Assests.Assets;
import in.veltafen.chess.chronicles.audio.AudioResources;
import in.veltafen.chess.chronicles.audio.SoundName;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.HelpScreenAssets;
import in.veltafen.solitare.chess.assets.SplashAssets;
import in.veltafen.solitare.chess.misc.EffectsClass;

/**
 * moveLeft and moveRight swap the roles of the two popups on every slide, so both popups, their
 * texts and their buttons are kept as fields.
 */
public class HelpScreen extends ScreenClass implements IScreen {



    /**
     * Sizes the image, text and header arrays and caps forward paging in the right-button guard
     * and in moveRight.
     */
    static final int TotalPopupScreens=10;
    /**
     * Current page, from 1 to TotalPopupScreens; only the action that runs after a slide finishes
     * changes it.
     */
    int currentPopupScreen;
    /**
     * Page at the last accepted tap; starting at 0 lets the first tap on page 1 pass the guard.
     */
    int prevPosition;
    /**
     * Buttons ending in 1 sit on Popup1 and those ending in 2 sit on Popup2.
     */
    SmartModel left_button1;
    SmartModel left_button2;
    SmartModel right_button1;
    SmartModel right_button2;

    /**
     * popupBg1 and popupImage1 also supply the sizes used to lay out Popup2's header and buttons.
     */
    EmptyAbstractActorLight popupBg1;
    EmptyAbstractActorLight popupBg2;

    EmptyAbstractActorLight popupImage1;
    EmptyAbstractActorLight popupImage2;
    /**
     * Static and rebuilt by addHelpImages; page n shows index n-1.
     */
    public static TextureRegion[] helpScreenImages;

    public static String[] helpScreenText;
    /**
     * Short titles in the same page order as helpScreenText.
     */
    public String[] helpScreenHeader;

    /**
     * Rewritten with a new page's text each time its popup is reused for the incoming page.
     */
    Text popup1text;
    Text Popup2text;

    Text howToPlayText1;
    Text howToPlayText2;

    /**
     * Each group's origin is the popup centre and its children sit at offsets from it, so moving
     * the group moves the whole page.
     */
    Group Popup1;
    Group Popup2;

    public HelpScreen(Game game, String screenName) {
        super(game, screenName);
        // Logs this screen with the stored previous screen (default "NULL"), then stores itself so
        // the next screen logs this one as its source.
        SpiceLoggerAgent.logScreenEvent("Help_Screen",Storage.getInstance().getString("PREVIOUS_SCREEN","NULL"));
        Storage.getInstance().setString("PREVIOUS_SCREEN","Help_Screen");
        setUpScreenElements();
        // These counters are read only by the listeners and slide methods, so setting them after
        // the elements are built is enough.
        currentPopupScreen = 1;
        prevPosition = 0;

    }

    /**
     * Order matters: images and texts must exist before addSliderPopUp reads index 0, and the
     * popups plus popupBg1 and popupImage1 must exist before addStaticElementsOnGroup sizes its
     * elements from them.
     */
    @Override
    public void setUpScreenElements() {
        setBackgroundTexture(SplashAssets.splashBackGroundTexture);
        addHelpImages();
        addHelpScreenText();
        addHelpScreenHeaderText();
        addSliderPopUp();
        addStaticElementsOnGroup(Popup1, 1);
        addStaticElementsOnGroup(Popup2, 2);
        setBackButtonActive(true);
        setHelpText();
        // Page 1 is shown on Popup1, so hiding left_button1 removes the back button on the first
        // page.
        left_button1.setVisible(false);
    }

    /**
     * Rebuilds the static array on each call; index i holds the picture for page i+1.
     */
    public static void addHelpImages() {
        helpScreenImages = new TextureRegion[TotalPopupScreens];
        helpScreenImages[0]= HelpScreenAssets.img_help_img_1;
        helpScreenImages[1]= HelpScreenAssets.img_help_img_2;
        helpScreenImages[2]= HelpScreenAssets.img_help_img_3;
        helpScreenImages[3]= HelpScreenAssets.img_help_img_4;
        helpScreenImages[4]= HelpScreenAssets.img_help_img_5;
        helpScreenImages[5]= HelpScreenAssets.img_help_img_6;
        helpScreenImages[6]= HelpScreenAssets.img_help_img_7;
        helpScreenImages[7]= HelpScreenAssets.img_help_img_8;
        helpScreenImages[8]= HelpScreenAssets.img_help_img_10;
        helpScreenImages[9]= HelpScreenAssets.img_help_img_11;
    }

    /**
     * Each entry starts with a title line before the first newline, followed by the rule text for
     * that page.
     */
    public static void addHelpScreenText() {
        helpScreenText = new String[TotalPopupScreens];
        helpScreenText[0]= "How To Play\n"+
                            "There are 6 types of Chess Pieces; King, Queen, Rooks, Bishops, Knights and Pawns on the game board. Each piece moves forward in its pre-defined chess style. Only capturing moves are allowed in the game apart from a move collecting coins. Tap on the piece which you want to move and then on the target destination.";
        helpScreenText[1]= "King\n A King moves exactly one vacant square in any direction: forwards, backwards, left, right, or diagonally.";
        helpScreenText[2]= "Queen\n" +
                "A Queen can move any number of vacant squares Vertically / Horizontally / Diagonally. A Blank/Missing square cannot be jumped over by a Queen.";
        helpScreenText[3]= "Knight\n" +
                "A Knight can move in an L shape, which is formed by moving 2 steps, in one direction (only Horizontal or Vertical) and then 1 step in perpendicular direction. A Knight can jump over Blank/Missing squares.";
        helpScreenText[4]= "Bishop\n"+
                "A Bishop can move any number of vacant squares diagonally. A Missing/Blank square cannot be jumped over by a Bishop.";
        helpScreenText[5]= "Rook \n"+
                "A Rook can move any number of vacant squares in Horizontal / Vertical direction. A Missing/Blank square cannot be jumped over by a Rook.";
        helpScreenText[6]= "Pawn\n"+
                "A Pawn can move only single step diagonally (all four directions)";
        helpScreenText[7]= "Coin\n"+
                "A Coin cannot be moved. It can only be collected by moving a chess piece over a Coin.";
        helpScreenText[8]="Cages\n"+
                "A Cage is cleared when a capturing (or Coin collection) move is made on that square. A Locked Cage is cleared only when 2 captures happen on that particular square.If there is a Chess Piece on a square containing a Cage, then that piece would not be able to move.";
        helpScreenText[9]="SPECIAL PIECEs\n"+
                "Whenever a Piece captures a similar Piece (A Knight captures a Knight or a Rook captures a Rook etc.), it becomes a SPECIAL PIECE. A Special piece has similar characteristics as the original piece except that when a SPECIAL piece is captured, it captures all pieces falling in its killing range even those behind Blank/Missing squares.";
    }
    /**
     * One header per page, in the same order as helpScreenText.
     */
    public void addHelpScreenHeaderText(){
        helpScreenHeader = new String[TotalPopupScreens];
        helpScreenHeader[0]= "Help";
        helpScreenHeader[1]= "King";
        helpScreenHeader[2]= "Queen";
        helpScreenHeader[3]= "Knight";
        helpScreenHeader[4]= "Bishop";
        helpScreenHeader[5]= "Rook";
        helpScreenHeader[6]= "Pawn";
        helpScreenHeader[7]= "Coin";
        helpScreenHeader[8]= "Cages";
        helpScreenHeader[9]= "SPECIAL PIECES";
    }

    /**
     * After the base handling, the back key returns to the home screen through ScreenManager.
     */
    @Override
    public void keyBackPressed() {
        super.keyBackPressed();
        ScreenManager.getInstance(getGame()).loadHomeScreen();
    }

    /**
     * This screen has no info panel or menu, so both overrides stay empty.
     */
    @Override
    public void setUpInfoPanel() {

    }

    @Override
    public void setUpMenu() {

    }

    /**
     * Page text is instead set in addSliderPopUp and replaced by moveLeft and moveRight.
     */
    private void setHelpText() {


    }

    /**
     * Called once per group. grpNumber 1 fills left_button1, right_button1 and adds
     * howToPlayText1; any other value fills the 2 fields and adds howToPlayText2. Both groups use
     * the same background texture, so Popup1's sizes serve for both.
     */
    private void addStaticElementsOnGroup(Group groupName, int grpNumber) {
        howToPlayText1 = new Text(Assets.GlobalfontBlack50, popupImage1.getWidth() * 0.25f, popupImage1.getHeight() * 0.25f, true);
        howToPlayText1.setBounds(popupImage1.getWidth() * 0.25f, popupImage1.getHeight() * 0.25f, popupBg1.getWidth() * 0.5f, popupBg1.getHeight() / 2f);
        howToPlayText1.setText("HELP");
        // Centred horizontally by shifting left half its width, and placed above the page image at
        // 1.22 times the image height.
        howToPlayText1.setPosition(0f - howToPlayText1.getWidth() / 2f, popupImage1.getHeight() * 1.22f);
        howToPlayText2 = new Text(Assets.GlobalfontBlack50, popupImage1.getWidth() * 0.25f, popupImage1.getHeight() * 0.25f, true);
        howToPlayText2.setBounds(popupImage1.getWidth() * 0.25f, popupImage1.getHeight() * 0.25f, popupBg1.getWidth() * 0.5f, popupBg1.getHeight() / 2f);
        howToPlayText2.setText("HELP");
        howToPlayText2.setPosition(0f - howToPlayText2.getWidth() / 2f, popupImage1.getHeight() * 1.22f);


        if (grpNumber == 1)
        {
            left_button1 = getAbstractButton(HelpScreenAssets.img_obj_btn_prev);
            groupName.addActor(howToPlayText1);
        }
        else
        {
            left_button2 = getAbstractButton(HelpScreenAssets.img_obj_btn_prev);
            groupName.addActor(howToPlayText2);
        }

        // Picks the button just created for this group so the rest of the setup is shared.
        SmartModel Lbutton = (grpNumber == 1) ? left_button1 : left_button2;
        // Bottom-left of the background: 45% of its width left and 46% of its height below the
        // group centre.
        Lbutton.setPosition(0f - popupBg1.getWidth() * 0.45f, 0f - popupBg1.getHeight() * 0.46f);
        groupName.addActor(Lbutton);

        // Final copy so the anonymous listener can shake this same button.
        final SmartModel leftButton = Lbutton;

        Lbutton.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
                // Calls moveSlider(true) once and returns true so the action finishes after that
                // call.
                Action slideBack = new Action() {
                    @Override
                    public boolean act(float delta) {
                        moveSlider(true);
                        return true;
                    }

                };
                // Ignore repeated taps until the current slide has finished
                if (currentPopupScreen > 1 && prevPosition != currentPopupScreen) {
                    // Example: a tap on page 3 sets prevPosition to 3, and currentPopupScreen
                    // stays 3 until the slide ends, so a second tap meanwhile fails the guard.
                    prevPosition = currentPopupScreen;
                    // Cancels any shake still running on this button before a new one starts.
                    leftButton.clearActions();
                    AudioResources.getInstance().play(SoundName.sound_btnTap);
                    // slideBack is passed to the shake effect; this is the only route from this
                    // button to moveSlider.
                    EffectsClass.create_Shake_BTN(leftButton, 1.3f, 1.3f, 5.0f, 0, 0.05f, slideBack);

                }
            }
        });


        if (grpNumber == 1)
            right_button1 = getAbstractButton(HelpScreenAssets.img_obj_btn_forward);
        else
            right_button2 = getAbstractButton(HelpScreenAssets.img_obj_btn_forward);

        SmartModel Rbutton = (grpNumber == 1) ? right_button1 : right_button2;
        // Bottom-right: 26.5% of the background width right of centre, at the same height as the
        // left button.
        Rbutton.setPosition(0f + popupBg1.getWidth() * 0.265f, 0f - popupBg1.getHeight() * 0.46f);
        groupName.addActor(Rbutton);

        final SmartModel rightButton = Rbutton;
        Rbutton.addListener(new ActorGestureListener() {
            @Override
            public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                super.touchDown(event, x, y, pointer, button);
                Action slideForward = new Action() {
                    @Override
                    public boolean act(float delta) {
                        moveSlider(false);
                        return true;
                    }

                };
                // Paging forward only below the last page keeps moveRight's index,
                // currentPopupScreen, at most 9.
                if (currentPopupScreen < TotalPopupScreens && prevPosition != currentPopupScreen) {
                    prevPosition = currentPopupScreen;
                    rightButton.clearActions();
                    AudioResources.getInstance().play(SoundName.sound_btnTap);
                    EffectsClass.create_Shake_BTN(rightButton, 1.3f, 1.3f, 5.0f, 0, 0.05f, slideForward);

                }
            }
        });
    }

    /**
     * The background is centred on each group's origin, the image sits centred in the upper half
     * with its bottom edge at the origin, and the text box spans from 40% left to 40% right of
     * centre, starting just below the middle.
     */
    private void addSliderPopUp()
    {
        Popup1 = new Group();
        popupBg1 = getAbstractImage(HelpScreenAssets.img_layer_bg_help);
        popupBg1.setPosition(-popupBg1.getWidth() / 2,
                -popupBg1.getHeight() / 2);
        popupImage1 = getAbstractImage(helpScreenImages[0]);
        popupImage1.setPosition(-popupImage1.getWidth() / 2, 0);


        Label.LabelStyle labelStyle = new Label.LabelStyle(Assets.Globalfont30, Color.WHITE);
        // White text in the 30-size global font, wrapped within 80% of the background width.
        popup1text = new Text(labelStyle.font, popupBg1.getWidth() * 0.8f, popupBg1.getHeight() * 0.3f, true);
        popup1text.setColor(1f, 1f, 1f, 1f);
        popup1text.setWidth(getStage().getWidth() * 0.8f);
        popup1text.setHeight(getStage().getHeight() * 0.3f);
        popup1text.setBounds(-popupBg1.getWidth() * 0.4f, -popupBg1.getHeight() * 0.03f,
                popupBg1.getWidth() * 0.8f, popupBg1.getHeight() * 0.3f);

        popup1text.setText(helpScreenText[0]);
        Popup1.addActor(popupBg1);
        Popup1.addActor(popupImage1);
        Popup1.addActor(popup1text);

        // Popup1 starts at the stage centre, showing page 1.
        Popup1.setPosition(getStage().getWidth() / 2,
                getStage().getHeight() / 2);

        // The second popup starts off-screen to the right
        Popup2 = new Group();
        popupBg2 = getAbstractImage(HelpScreenAssets.img_layer_bg_help);
        popupBg2.setPosition(-popupBg2.getWidth() / 2,
                -popupBg2.getHeight() / 2);

        Popup2.setPosition(getStage().getWidth() * 3 / 2,
                getStage().getHeight() / 2);



        // Popup2 starts with page 1's content; moveRight replaces it before it slides in.
        popupImage2 = getAbstractImage(helpScreenImages[0]);
        popupImage2.setPosition(-popupImage2.getWidth() / 2, 0);


        Popup2text = new Text(labelStyle.font, popupBg2.getWidth() * 0.8f, popupBg2.getHeight() * 0.3f, true);
        Popup2text.setColor(1f, 1f, 1f, 1f);
        Popup2text.setWidth(popupBg2.getWidth() * 0.8f);
        Popup2text.setHeight(popupBg2.getHeight() * 0.3f);
        Popup2text.setBounds(-popupBg2.getWidth() * 0.4f, -popupBg2.getHeight() * 0.03f,
                popupBg2.getWidth() * 0.8f, popupBg2.getHeight() * 0.3f);

        Popup2text.setText(helpScreenText[0]);

        Popup2.addActor(popupBg2);
        Popup2.addActor(popupImage2);
        Popup2.addActor(Popup2text);

        // Popup2 is added last, so it draws over Popup1 wherever they overlap during a slide.
        getStage().addActor(Popup1);
        getStage().addActor(Popup2);
    }


    /**
     * true moves to the previous page, false to the next; it logs the request and then dispatches.
     */
    private void moveSlider(Boolean isleft) {
        System.out.println("isleft=" + isleft + " currentPopupPosition=" + currentPopupScreen);
        if (isleft) {
            moveLeft();
        } else {
            moveRight();
        }
    }

    private void moveLeft() {
        float duration = 0.2f;

        // The target page is 1, which lives on Popup1, so only its back button is hidden;
        // otherwise all four buttons are shown again, undoing an earlier hide at either end.
        if(currentPopupScreen-1<=1)
            left_button1.setVisible(false);
        else {
            left_button1.setVisible(true);
            left_button2.setVisible(true);
            right_button1.setVisible(true);
            right_button2.setVisible(true);
        }

        // Odd screens are shown on Popup1, even screens on Popup2
        Group popupref1, popupref2;
        // On an odd page Popup1 is showing, so the previous page goes into Popup2. Example: on
        // page 3, index 1 (King) is loaded into Popup2.
        if (currentPopupScreen % 2 == 1) {
            popupref1 = Popup1;
            popupref2 = Popup2;
            popupImage2.setTextureRegion(helpScreenImages[currentPopupScreen - 2], true);
            Popup2text.setText(helpScreenText[currentPopupScreen-2]);
            System.out.println("moveLeft popupImage2 "+(currentPopupScreen-2));
        } else {
            popupref1 = Popup2;
            popupref2 = Popup1;
            popupImage1.setTextureRegion(helpScreenImages[currentPopupScreen - 2], true);
            popup1text.setText(helpScreenText[currentPopupScreen-2]);
            System.out.println("moveLeft popupImage1 "+(currentPopupScreen-2));
        }


        final Group group = popupref1;
        // Runs once the outgoing group's move ends: it clears that group's actions and steps back
        // a page, which is what releases the tap guard.
        Action newAct = new Action() {
            @Override
            public boolean act(float delta) {
                group.clearActions();
                currentPopupScreen--;
                return false;
            }

        };

        // Clearing both cancels any slide still running before the incoming group is repositioned.
        popupref1.clearActions();
        popupref2.clearActions();
        // The incoming group's centre is set half a stage width off the left edge, so it enters
        // from the left while the outgoing one leaves to 3/2 of the stage width.
        popupref2.setPosition(-(getStage().getWidth() / 2), popupref2.getY());


        popupref1.addAction(Actions.sequence(Actions.moveTo(getStage().getWidth() * 3 / 2, popupref1.getY(),
                duration), newAct));


        // Same 0.2 s duration as the outgoing move, so the two groups travel in step and the
        // incoming one ends centred.
        popupref2.addAction(Actions.sequence(Actions.moveTo(getStage().getWidth() / 2, popupref2.getY(),
                duration)));
    }

    private void moveRight() {
        float duration = 0.2f;

        // The target page is 10, an even page shown on Popup2, so its forward button is hidden;
        // otherwise all four buttons are shown.
        if(currentPopupScreen+1>=TotalPopupScreens)
            right_button2.setVisible(false);
        else
        {
            left_button1.setVisible(true);
            left_button2.setVisible(true);
            right_button1.setVisible(true);
            right_button2.setVisible(true);
        }
        Group popupref1, popupref2;
        // The next page is index currentPopupScreen. Example: on page 1, index 1 is loaded into
        // Popup2, and the counter becomes 2 after the slide.
        if (currentPopupScreen % 2 == 1) {
            popupref1 = Popup1;
            popupref2 = Popup2;
            popupImage2.setTextureRegion(helpScreenImages[currentPopupScreen], true);
            Popup2text.setText(helpScreenText[currentPopupScreen]);
            System.out.println("moveRight  popupImage2 "+currentPopupScreen);
        } else {
            popupref1 = Popup2;
            popupref2 = Popup1;
            popupImage1.setTextureRegion(helpScreenImages[currentPopupScreen], true);
            popup1text.setText(helpScreenText[currentPopupScreen]);
            System.out.println("moveRight popupImage1 "+currentPopupScreen);
        }


        final Group group = popupref1;
        // Runs after the outgoing group reaches the left, clearing its actions and advancing the
        // page.
        Action newAct = new Action() {
            @Override
            public boolean act(float delta) {
                group.clearActions();
                currentPopupScreen++;
                return false;
            }

        };

        popupref1.clearActions();
        popupref2.clearActions();
        // The incoming group starts off the right edge at 3/2 stage width while the outgoing one
        // moves to minus half a stage width.
        popupref2.setPosition(getStage().getWidth() * 3 / 2, popupref2.getY());

        popupref1.addAction(Actions.sequence(Actions.moveTo(-(getStage().getWidth() / 2), popupref1.getY(),
                duration), newAct));


        popupref2.addAction(Actions.sequence(Actions.moveTo(getStage().getWidth() / 2, popupref2.getY(),
                duration)));

    }
}
