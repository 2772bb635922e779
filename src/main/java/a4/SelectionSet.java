package a4;

import java.util.ArrayList;

// A set of track selections; add appends another set, null included.
public class SelectionSet extends ArrayList<SelectionSet> {
}
