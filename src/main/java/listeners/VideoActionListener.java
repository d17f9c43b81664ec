package listeners;

import navigation.Navigator;

/** A screen that plays the tapped video; a row tap (navigate) plays it. */
public interface VideoActionListener extends Navigator {
    void playVideo();

    @Override
    default void navigate() {
        playVideo();
    }
}
