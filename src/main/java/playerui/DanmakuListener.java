package playerui;

class DanmakuListener implements dw.d_2.a_2 {
    final DanmakuOverlay owner;

    DanmakuListener(DanmakuOverlay danmaku) {
        owner = danmaku;
    }
    @Override
    public void a() {
        owner.view.i();
    }

    @Override
    public void a(dy.f_2 danmakuTimer) {}
    @Override
    public void b() {}
    @Override
    public void a(dy.d_2 danmaku) {}
}
