package widget;

public interface IndexListener {
    void onIndexChanged(int index);

    void onIndexCleared(int index);
}
