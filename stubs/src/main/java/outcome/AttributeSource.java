// Stand-in for jsoup's element attributes interface: what a page element offers.
package outcome;

public interface AttributeSource {
    String attr(String key);
}
