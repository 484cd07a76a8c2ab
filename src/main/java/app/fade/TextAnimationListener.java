package app.fade;

/**
 * listener of the fade text animation; a marker, TextChange is the one kind the end listener replays
 */
public interface TextAnimationListener {
}
