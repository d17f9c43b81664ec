package contracts;

/** The same contract as StartActivityContract, under the video list's name. */
public class StartForResult extends StartActivityContract {
}
