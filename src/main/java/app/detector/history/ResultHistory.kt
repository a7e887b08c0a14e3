/*
 * Keeps three independent bounded queues, one per kind of judgement. Each queue is trimmed to the
 * sampleNum given on that call, so a caller that lowers sampleNum drops the oldest entries at
 * once.
 */
package app.detector.history

import app.detector.ArtModelManager.Result.Rect2

/**
 * The latest judgements, for smoothing them over a few frames.
 */
class ResultHistory {
    private val rects = ArrayDeque<Rect2>()
    private val scenes = ArrayDeque<Int>()
    private val artOrNots = ArrayDeque<Float>()

    /**
     * The mean of the last [sampleNum] rects while each new rect overlaps the one before it by an
     * IoU of at least [iouThreshold]; a rect that jumps further starts the history again.
     */
    fun smoothRect(rect: Rect2, sampleNum: Int, iouThreshold: Float): Rect2 {
        val last = rects.lastOrNull()
        if (last != null && iou(last, rect) < iouThreshold) rects.clear()
        rects.add(rect)
        // sampleNum must be at least 1: with 0 the loop empties the queue, and the mean then
        // divides by a size of zero.
        while (rects.size > sampleNum) rects.removeFirst()
        return Rect2(
                rects.sumOf { it.cx } / rects.size,
                rects.sumOf { it.cy } / rects.size,
                rects.sumOf { it.width } / rects.size,
                rects.sumOf { it.height } / rects.size)
    }

    /**
     * The most frequent of the last [sampleNum] scenes; on a tie the latest of them.
     */
    fun smoothScene(scene: Int, sampleNum: Int): Int {
        scenes.add(scene)
        while (scenes.size > sampleNum) scenes.removeFirst()
        val counts = scenes.groupingBy { it }.eachCount()
        // maxByOrNull keeps the first maximum it finds, so reversing the queue makes it pick the
        // latest. For example, [2, 1, 2, 1] counts two of each and returns 1. The elvis fallback
        // is reached only on an empty queue.
        return scenes.reversed().maxByOrNull { counts.getValue(it) } ?: scene
    }

    /**
     * The mean of the last [sampleNum] artwork scores.
     */
    fun smoothArtOrNot(score: Float, sampleNum: Int): Float {
        artOrNots.add(score)
        while (artOrNots.size > sampleNum) artOrNots.removeFirst()
        return artOrNots.sum() / artOrNots.size
    }

    /**
     * Rects are given as centre and size. Two 10 x 10 boxes whose centres are 5 apart horizontally
     * overlap by 5 x 10 = 50, over a union of 150, which gives 0.33.
     */
    private fun iou(a: Rect2, b: Rect2): Float {
        val w = minOf(a.cx + a.width / 2f, b.cx + b.width / 2f) - maxOf(a.cx - a.width / 2f, b.cx - b.width / 2f)
        val h = minOf(a.cy + a.height / 2f, b.cy + b.height / 2f) - maxOf(a.cy - a.height / 2f, b.cy - b.height / 2f)
        if (w <= 0f || h <= 0f) return 0f
        val intersection = w * h
        val union = a.width.toFloat() * a.height + b.width.toFloat() * b.height - intersection
        return if (union <= 0f) 0f else intersection / union
    }
}
