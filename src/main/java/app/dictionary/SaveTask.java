package app.dictionary;

/**
 * When f() runs, this calls submit on the held fragment, using whatever mode was last set.
 */
public class SaveTask extends l2.b_2 {

    public final AddWordFragment fragment;

    public SaveTask(AddWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void f() {
        AddWordFragment.submit(fragment);
    }
}
