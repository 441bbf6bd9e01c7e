// Stand-in, written from the game's callers, for the MTX screen framework (com.moribitotech.mtx), which no registry serves.
package com.moribitotech.mtx;

/**
 * Only named as the type of an unused field (GameScreen.testbtn).
 */
public class ButtonGame {
}
