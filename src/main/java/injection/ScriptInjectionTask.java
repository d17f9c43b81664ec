package injection;

/** The end of a link-finding run: finishes the injector it holds (YhXde_2 case 27). */
public final class ScriptInjectionTask {
    public final com.bumptech.glide.CoYr4_2 injector;

    public ScriptInjectionTask(com.bumptech.glide.CoYr4_2 injector) {
        this.injector = injector;
    }
}
