package app.animals.capture

import art.teamlab.forest.model.AnimalModel
import p.a.w.c

class CaptureConsumer<T>(val viewModel: AnimalSearchState, val animalId: String, val uniqueId: String) : c<T> {
    override fun e(result: T) {
        // The result must be an AnimalModel, or the cast throws.
        val animal = result as AnimalModel
        // Order: the captured animal first, then CAPTURED, then onAnimalCaptured.
        viewModel.capturedAnimal.k(CapturedAnimal(animalId, uniqueId, animal))
        viewModel.captureState.k(CaptureState.CAPTURED)
        viewModel.onAnimalCaptured()
    }
}
