package common;

/** The same holder as permissions.AppContextHolder, read under this name. */
public class AppContextHolder extends permissions.AppContextHolder {
}
