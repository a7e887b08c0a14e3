package app.data

import app.data.entity.ContentsVersionEntity
import p.a.w.d_2

object FirstContentsVersionMapper : d_2<List<ContentsVersionEntity>, ContentsVersionEntity> {
    override fun a(t: List<ContentsVersionEntity>): ContentsVersionEntity {
        // An empty list gives a placeholder entity instead of failing; later elements are ignored.
        return t.firstOrNull() ?: ContentsVersionEntity("")
    }
}
