package o0;

public class ViewProperty {
}
