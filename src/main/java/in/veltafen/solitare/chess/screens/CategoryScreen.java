/*
 * Builds a category selection screen with a background, a top bar holding a back button and a
 * title, and four category buildings stacked inside a scroll pane. The constructor logs the visit
 * using the previous screen name kept in Storage, records this screen as the new previous one,
 * sets up fields and builds the elements. The back button stays off briefly. Touching one of
 * categories 1 to 3 plays a short scale pulse and then asks ScreenManager for that category's
 * level screen. Category 4 flashes "COMING SOON" instead. The back key and the back button both
 * load the home screen.
 */
package in.veltafen.solitare.chess.screens;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.utils.ActorGestureListener;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Timer;
import com.moribitotech.mtx.IScreen;
import com.moribitotech.mtx.InputIntent;
import com.moribitotech.mtx.effects.ParticleEffectActor;
import com.moribitotech.mtx.models.base.EmptyAbstractActorLight;
import com.moribitotech.mtx.models.base.SmartModel;
import com.moribitotech.mtx.models.base.Text;

import in.veltafen.Assests.Assets;
import in.veltafen.logger.SpiceLoggerAgent;
import in.veltafen.solitare.chess.Storage.Storage;
import in.veltafen.solitare.chess.assets.CategoryScreenAssets;
import in.veltafen.solitare.chess.assets.HomeScreenAssets;
import in.veltafen.solitare.chess.assets.SplashAssets;
import in.veltafen.utils.AllScreenUtils;

public class CategoryScreen extends ScreenClass implements IScreen{

    Array<SmartModel> dotsArray;
    InputIntent inputIntent;

    Array<Group> groupArray;
    ScrollPane scrollPane;
    boolean swipedLeft, swipedRight, isGroupOneOnFront, isMoving;
    SmartModel boardCategoryImage;
    private FPSLogger fpsLogger = new FPSLogger();
    /**
     * Category numbers are 1-based: 1 gives "Magic Begins" and 4 gives "MORE\n...". A value of 0
     * or 5 indexes outside the array and throws ArrayIndexOutOfBoundsException.
     */
    public static String GetCategoryName(int CurrentCategoryNumber){
        String[] categoryNames = { "Magic Begins", "Chess Masters", "Marching Armies", "MORE\n..."};
        return categoryNames[CurrentCategoryNumber-1] ;
    }
    public CategoryScreen(Game game, String screenName) {
        super(game, screenName);
        SpiceLoggerAgent.logScreenEvent("Category_Screen", Storage.getInstance().getString("PREVIOUS_SCREEN","NULL"));
        Storage.getInstance().setString("PREVIOUS_SCREEN","Category_Screen");
        initializeVaribales();
        setUpScreenElements();
        // The back button starts disabled. The timer re-enables it once after 0.5 seconds, with
        // zero interval and zero repeats, and then stops.
        setBackButtonActive(false);
        Timer t = new Timer();
        t.scheduleTask(new Timer.Task() {
            @Override
            public void run() {
                setBackButActive();
                t.stop();
            }
        },0.5f,0,0);
    }

    @Override
    public void keyBackPressed() {
        // Runs the base back handling first, then leaves for the home screen.
        super.keyBackPressed();
        ScreenManager.getInstance(getGame()).loadHomeScreen();
    }
    public void setBackButActive(){
        setBackButtonActive(true);
    }

    @Override
    public void setUpScreenElements() {

        // The stage draws actors in the order they are added, so the background goes first and the
        // UI bar and title are added after the scroll pane to sit above the buildings.
        setBackgroundTexture(SplashAssets.splashBackGroundTexture);
        createCategoryBuilding();
        setUpUI();

    }

    @Override
    public void setUpInfoPanel() {

    }

    @Override
    public void setUpMenu() {

    }


    private void initializeVaribales() {
        dotsArray = new Array<SmartModel>();
        inputIntent = new InputIntent();
        groupArray = new Array<Group>();
        swipedLeft = false;
        swipedRight = true;
        isGroupOneOnFront = true;
        isMoving = false;
    }

    private void setUpBgFog() {
        EmptyAbstractActorLight fogImage = AllScreenUtils.getInstance().getAbstractImage(CategoryScreenAssets.getInstance().wizardCategoryFog);
        fogImage.setPosition(0, 0);
        fogImage.setSize(getStage().getWidth(), getStage().getHeight());
        getStage().addActor(fogImage);
    }

    private void setUpUI() {

        // The bar spans the full stage width and 10% of its height and is pinned to the top edge.
        // On a 720x1280 stage it is 128 high at y = 1152.
        EmptyAbstractActorLight UIbar = AllScreenUtils.getInstance().getAbstractImage(CategoryScreenAssets.wizardCatgory_ui_bar);
        UIbar.setSize(getStage().getWidth(),getStage().getHeight()*0.1f);
        UIbar.setPosition(0,getStage().getHeight()-UIbar.getHeight());
        getStage().addActor(UIbar);

        // Passed to getShakeButton as the back button's action, so pressing the button leads to
        // the home screen just like the back key.
        Action gotoHomeScreen = new Action() {
            @Override
            public boolean act(float arg0) {
                ScreenManager.getInstance(getGame()).loadHomeScreen();
                return false;
            }
        };

        SmartModel backButton = AllScreenUtils.getInstance().getShakeButton(CategoryScreenAssets.wizardBackButton, gotoHomeScreen);
        // Coordinates are scaled from a 720x1280 layout, so on that size the button lands at (10,
        // 1170).
        backButton.setPosition(getStage().getWidth()*10.0f/720f, getStage().getHeight()*1170.0f/1280.0f);
        getStage().addActor(backButton);
        Text categoriesText  = new Text(Assets.Globalfont50, getStage().getWidth(), UIbar.getHeight(), true );
        categoriesText.setText( "CATEGORIES");
        categoriesText.setPosition(getStage().getWidth()*0.1f,getStage().getHeight()*1230.0f/1280.0f);
        // setBounds keeps the position just set and replaces the size with 80% of the width and
        // 10% of the height. On a 1280-high stage the text box starts at y = 1230.
        categoriesText.setBounds(categoriesText.getX(),categoriesText.getY(),getStage().getWidth()*0.8f,getStage().getHeight()*0.1f);
        getStage().addActor(categoriesText);
    }

    private void createCategoryBuilding() {


        Array<TextureRegion> buildingArray = new Array<TextureRegion>();
        // Index i-1 in the loop maps category 1 to blue, 2 to green, 3 to purple and 4 to yellow.
        buildingArray.add(CategoryScreenAssets.getInstance().wizardTileBuilding_blue);
        buildingArray.add(CategoryScreenAssets.getInstance().wizardTileBuilding_green);
        buildingArray.add(CategoryScreenAssets.getInstance().wizardTileBuilding_purple);
        buildingArray.add(CategoryScreenAssets.getInstance().wizardTileBuilding_yellow);

        float posA = getStage().getWidth() * 0.12f;
        float posB = getStage().getWidth() * 0.32f;
        float posC = getStage().getWidth() * 0.52f;
        float posD = getStage().getWidth() * 0.72f;

        // Indexed by i % 4 in the loop, which makes the buildings zigzag. Category 4 gets index 0
        // (0.32w), 3 gets index 3 (0.72w), 2 gets index 2 (0.12w) and 1 gets index 1 (0.52w).
        final Array<Float> pos = new Array<Float>();
        pos.add(posB);
        pos.add(posC);
        pos.add(posA);
        pos.add(posD);

        Group wholeGroup = new Group();

        // Each building is raised by one gap above the previous one. On a 1280-high stage category
        // 4 sits at y = 64, category 3 at 256 and category 2 at 448. The wider gap after category
        // 2 puts category 1 at 678.4.
        float gapHeight = getStage().getHeight() * 0.15f;
        float nextGap  = getStage().getHeight() * 0.05f ;

        // Counting down places category 4 at the bottom and adds it first, so each higher building
        // is drawn over the ones below it.
        for (int i = 4; i > 0; i--) {
            final Group buildingGroup = new Group();
            final int categoryNumber = i;
            final SmartModel tileBuilding = AllScreenUtils.getInstance().getAbstractButton(buildingArray.get(i-1));
            tileBuilding.addListener(new ActorGestureListener(){
                @Override
                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    super.touchDown(event, x, y, pointer, button);
                }
            });
            tileBuilding.setPosition(pos.get(i%4), nextGap);
            if ( i==2){
                nextGap = nextGap + (gapHeight*1.2f);
            }else{
            nextGap = nextGap + gapHeight;
            }
            EmptyAbstractActorLight fireBase = AllScreenUtils.getInstance().getAbstractImage(CategoryScreenAssets.wizardFireBase_current);
            // Centred horizontally on the building, with its base at 85% of the building's height,
            // near the top.
            fireBase.setPosition(tileBuilding.getX()+ tileBuilding.getWidth()/2f-fireBase.getWidth()/2f, tileBuilding.getY() + tileBuilding.getHeight()*0.85f );

            // Every building shares the same YellowEffect instance. The effect actor sits at the
            // group's origin, so moving the group to 92% of the building's height puts the effect
            // just above the fire base.
            ParticleEffect effect = CategoryScreenAssets.YellowEffect;
            ParticleEffectActor pfa = new ParticleEffectActor(effect,0,0,5.0f);
            Group group = new Group();
            group.setPosition(tileBuilding.getX()+ tileBuilding.getWidth()/2f, tileBuilding.getY() + tileBuilding.getHeight()*0.92f );
            group.addActor(pfa);

            System.out.println("Category no " + i);
            final Text categoryDefinitionText = new Text(Assets.Globalfont40, tileBuilding.getWidth()*1.1f, getStage().getHeight()*0.18f, true);
            categoryDefinitionText.setBounds(tileBuilding.getX(),tileBuilding.getY(),tileBuilding.getWidth()*1.1f,getStage().getHeight()*0.2f);
            categoryDefinitionText.setText(GetCategoryName(i));
            // The text is 1.1 times the building width, centred on it and raised to 1.46 times the
            // building height, so it floats above the tile.
            categoryDefinitionText.setPosition(tileBuilding.getX()+tileBuilding.getWidth()/2f - categoryDefinitionText.getWidth()/2f,tileBuilding.getY()+tileBuilding.getHeight()*1.46f);

            EmptyAbstractActorLight BuildingCloudFront = AllScreenUtils.getInstance().getAbstractImage(HomeScreenAssets.dark_tile);
            // The two dark tiles are centred on the building. The front one is offset by 5% of its
            // own height and the back one by 35%, and the add order below puts the building
            // between them.
            BuildingCloudFront.setPosition(tileBuilding.getX() + (tileBuilding.getWidth()/2f) - BuildingCloudFront.getWidth()/2f, tileBuilding.getY() + BuildingCloudFront.getHeight()*0.05f);

            EmptyAbstractActorLight BuildingCloudBack = AllScreenUtils.getInstance().getAbstractImage(HomeScreenAssets.dark_tile);
            BuildingCloudBack.setPosition(tileBuilding.getX() + (tileBuilding.getWidth()/2f) - BuildingCloudBack.getWidth()/2f, tileBuilding.getY() + BuildingCloudBack.getHeight()*0.35f);

            // Returns true so the sequence moves on to the delay.
            Action changeTextToComingSoon = new Action() {
                @Override
                public boolean act(float arg0) {
                    categoryDefinitionText.setText("COMING SOON");
                    return true;
                }
            };
            // Restores the label and clears the group's actions. That removes the running
            // sequence, whose last step reports not finished, so a later touch starts a fresh
            // sequence.
            Action changeTextToMore = new Action() {
                @Override
                public boolean act(float arg0) {
                    categoryDefinitionText.setText("MORE\n...");
                    buildingGroup.clearActions();
                    return false;
                }
            };
            // Loads the level screen for this building's category, then clears the group's actions
            // so the finished sequence is removed.
            final Action moveToLevelsScreen = new Action() {
                @Override
                public boolean act(float arg0) {
                    ScreenManager.getInstance(getGame()).loadLevelScreen(categoryNumber);
                    buildingGroup.clearActions();
                    return false;
                }
            };

            buildingGroup.setOrigin(tileBuilding.getWidth()/2f,tileBuilding.getHeight()/2f);
            buildingGroup.addListener(new ActorGestureListener(){
                @Override
                public void touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // the last building has no levels yet and only shows "COMING SOON" for a moment
                    if( categoryNumber == 4){
                        // Shows "COMING SOON" for one second, then restores "MORE\n...". The other
                        // branch pulses the building to 1.01 scale and back over about 0.25
                        // seconds before switching screens.
                        buildingGroup.addAction(Actions.sequence(changeTextToComingSoon,Actions.delay(1.0f),changeTextToMore));
                    }else
                    buildingGroup.addAction(Actions.sequence(Actions.scaleTo(1.01f,1.01f,0.1f),Actions.delay(0.05f),Actions.scaleTo(1.0f,1.0f,0.1f),moveToLevelsScreen));
                    super.touchDown(event, x, y, pointer, button);
                }
            });
            // Add order is draw order: back cloud, building, front cloud, fire base, particle
            // effect, then the label on top.
            buildingGroup.addActor(BuildingCloudBack);
            buildingGroup.addActor(tileBuilding);
            buildingGroup.addActor(BuildingCloudFront);
            buildingGroup.addActor(fireBase);
            buildingGroup.addActor(group);
            buildingGroup.addActor(categoryDefinitionText);

            wholeGroup.addActor(buildingGroup);
        }

        scrollPane = new ScrollPane(wholeGroup);
        scrollPane.setPosition(0, 0);
        scrollPane.setSize(getStage().getWidth(),getStage().getHeight() / 2f);
        // setBounds replaces the size set on the line above, so the pane ends up covering the full
        // width and twice the stage height from the bottom-left corner.
        scrollPane.setBounds(0,0,getStage().getWidth(),getStage().getHeight() * 2f);
        scrollPane.setColor(Color.RED);

        getStage().addActor(scrollPane);




    }
}
