/*
 * Declares a class with no fields or methods, so it has no behaviour.
 */
package in.veltafen.effects.lightening;

public class BranchLightning   {
}
