// Stand-in for Fragmentation's ISupportFragment: the type of every page that SupportActivity and SupportFragment stack.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
