/*
 * Rx consumer that casts each result to AnimalModel, publishes it with the stored ids as the
 * captured animal, sets the state to CAPTURED, then notifies the view model.
 */
package app.animals.capture

import art.teamlab.forest.model.AnimalModel
import io.reactivex.functions.Consumer

class CaptureConsumer<T>(val viewModel: AnimalSearchState, val animalId: String, val uniqueId: String) : Consumer<T> {
    override fun accept(result: T) {
        val animal = result as AnimalModel
        viewModel.capturedAnimal.value = CapturedAnimal(animalId, uniqueId, animal)
        viewModel.captureState.value = CaptureState.CAPTURED
        viewModel.onAnimalCaptured()
    }
}
