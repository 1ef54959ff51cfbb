package Interfaces;

// Cat states worked out on the server and synced to the client; CatEntityMixin puts it on the cat.
public interface CatStatesSync {
    boolean enhancedCats$getLoafing();
    float enhancedCats$getHealth();
    boolean ec$isAttacking();
    // Kneading ("biscuits"), only while the cat sits.
    boolean ec$Biscuits();
    int enhancedCats$getTimeToGrow();
}
