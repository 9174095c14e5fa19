package folder.validation;

import java.util.List;

import reactive.Single2;

public interface TransferValidator {

    /**
     * Emits a ValidationResult for moving or copying the selected paths into the target folder.
     */
    Single2 validate(List<String> selectedPaths, String targetFolder);
}
