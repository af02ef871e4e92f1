// Stand-in for the card library my.card.lib: the memory game's play screen.
package my.card.lib.lite;

public class Game_Memory_Play extends my.card.lib.activity_lite.Game_Memory_Play {
}
