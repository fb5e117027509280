/*
 * The four phases a match passes through, set and checked by the game state manager.
 */
package fr.obtebex.resourcerusher.gamestates;

public enum GameState
{
	WAITING,
	STARTING,
	PLAYING,
	ENDING
}
