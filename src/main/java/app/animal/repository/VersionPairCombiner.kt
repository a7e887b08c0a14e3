package app.animal.repository

import app.data.entity.ContentsVersionEntity
import art.teamlab.forest.model.api.ContentsVersion
import io.reactivex.functions.BiFunction

/**
 * Pairs the locally stored [ContentsVersionEntity] with the new
 * [ContentsVersion]. The sync logic decides whether a download
 * is needed by comparing the two.
 */
internal class VersionPairCombiner : BiFunction<ContentsVersionEntity, ContentsVersion, Pair<ContentsVersionEntity, ContentsVersion>> {
    override fun apply(local: ContentsVersionEntity, remote: ContentsVersion): Pair<ContentsVersionEntity, ContentsVersion> {
        // Local comes first and remote second. AnimalSyncer destructures the pair in this order.
        return Pair(local, remote)
    }
}
