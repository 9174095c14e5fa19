/*
 * Contract for asynchronously judging a transfer of selected paths into a folder.
 */
package folder.validation;

import java.util.List;

import io.reactivex.rxjava3.core.Single;
public interface TransferValidator {

    Single validate(List<String> selectedPaths, String targetFolder);
}
