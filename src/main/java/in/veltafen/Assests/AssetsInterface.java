/*
 * Contract for loaders that expose separate asset and animation loading steps.
 */
package in.veltafen.Assests;

public interface AssetsInterface {
    public void loadAssets();
    public void loadAnimations();
}
