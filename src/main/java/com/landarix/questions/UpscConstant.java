/*
 * Builds a fixed, three-level catalogue of exam subjects, the books under each subject and the
 * part names under each book, and turns a comma-separated navigation action into FileObject
 * entries for one level of it. A static initializer fills the public string lists once, when the
 * class loads. getList splits the action and passes the pieces to getListBooks, which picks the
 * level by how many pieces there are and appends the matching entries to the caller's paths list.
 * The top two levels hand their list to the RunTimeData singleton before converting it, and titles
 * absent from the fixed lists are answered by RunTimeData instead. A fourth, deeper level builds
 * leaf entries from per-book file info taken from the topics Subjects catalogue plus RunTimeData.
 */
package com.landarix.questions;

import com.landarix.questions.topics.DirInfo;
import com.landarix.questions.topics.SourceFileInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every member is static, so the lists and names below are shared by all callers in the process.
 */
public class UpscConstant {

	static private ArrayList<String> javastack = new ArrayList<>();

	
	
	static {
		javastack.add(Subjects.JAVA);
	}
	/**
	 * Subject keys. This nested class shadows the imported package's Subjects class inside this
	 * file, which is why the part-file branch of getListBooks names the other one fully qualified;
	 * JAVA is lower-cased there to form the first folder of a local text path.
	 */
	public static class Subjects {

		public static String JAVA = "Java";
		public static String UPSCENG = "upsceng";

	}

	/**
	 * The only action prefix getListBooks acts on. It is compared with equalsIgnoreCase against
	 * the first comma-separated piece, so "allsubjectbooks" also matches, while any other first
	 * piece makes getListBooks add nothing and return true.
	 */
	public static class Action {

		public static String AllSubjectBooks = "AllSubjectBooks";
	}

	/**
	 * Splits on bare commas without trimming, so "AllSubjectBooks, History" yields " History",
	 * which matches no subject and falls into the unknown-subject branch. String.split drops
	 * trailing empty pieces, so "AllSubjectBooks," behaves like "AllSubjectBooks". An action made
	 * only of commas gives an empty array, and getListBooks then throws on list[0].
	 */
	public static boolean getList(String action, List<FileObject> paths) {

		String[] list = action.split(",");
		return getListBooks(action, paths, list);
	}

	/**
	 * Subject display names. Each string is also the key that getListBooks matches against the
	 * second comma-separated piece, case-insensitively, so editing the text changes which action
	 * strings resolve. The same constant is added to booksPapersList, so a subject shown at level
	 * one is found again by its own text at level two.
	 */
	public static class Books {

		public static String HISTORY = "History";
		public static String GEOGRAPHY = "Geography";
		public static String POLITY = "Polity";
		public static String Economy = "Economy";
		public static String Art_Culture = "Art And Culture";
		public static String Ethics = "Ethics";
		public static String Internal_Security = "Internal Security";
		public static String Nibhandh = "Nibhandh";
		public static String ECOLOGY = "Ecology";
		public static String Samaj = "Bhartiye Samaj and samasyaye";
		public static String ModelPaper = "New Pattern Mains Solved Papers";
		public static String GSShortNotes = "GSShortNotes";

		/**
		 * Book titles grouped by subject. Each constant is both added to its subject's book list
		 * in the static initializer and compared against the third piece in getListBooks, so a
		 * title shown at level two resolves at level three by the same text.
		 */
		public static class GSShortNotes_Books {
			public static String GS_Pointers = "GS Pointers";
			public static String Short_Notes = "Short Notes";
			public static String Syllabus = "Syllabus";
		}

		public static class ModelPaper_Books {
			public static String Model_Papers = "Mains Solved Papers";

		}

		public static class Ecology_Books {
			public static String Majid_hussain_eco = "Majid Hussain Ecology";
			public static String ShankarIAS_eco = "Shankar IAS";

		}

		public static class Nibhandh_Books {
			public static String Nibhandh = "Nibhandh";

		}

		public static class InternalSecurity_Books {
			public static String InternalSecurity = "InternalSecurity";

		}

		public static class Ethics_Books {
			public static String Subbarao = "Subbarao";

		}

		public static class Samaj_Books {
			public static String Samajik_samasyaye_RamAhuja = "Samajik_samasyaye_Ram Ahuja";
		}

		public static class Art_Books {
			public static String NitinSinghania = "Nitin Singhania";
			public static String Spectrum_art = "Spectrum Art And Culture";
		}

		public static class Economy_Books {
			public static String RameshSingh = "Ramesh Singh";
			public static String sanjeevverma = "Sanjeev Verma";
			public static String Spectrum_economy = "Spectrum Economy";
		}

		public static class Geography_Books {
			public static String Majid_Hussain = "Majid_Hussain India and World Geography";
			public static String Khullar = "Khullar Indian Geography";
			public static String Mahesh_Barnwal = "Mahesh Barnwal Geography";
			public static String Arihant = "Arihant India and World Geography";
		}

		public static class Polity_Books {
			public static String Sambhidhan = "Sambhidhan";
			public static String Laxmikant = "Laxmikant";
		}

		public static class History_Books {
			public static String PracheenRSSharma = "Pracheen Bharat-RS Sharma";
			public static String madhaykaleen_satish = "Madhya Kaleen Bharat-Satish Chandra";
			public static String Adhunik_bipin = "Adhunik Bharat-Bipin Chandra";
			public static String vishwaItihas = "Samkaleen Vishwa Itihas";
			public static String ModernSpectrum = "Adhunik Bharat Spectrum";
		}

	}

	public static class AdEnums {

		public static String SHOW_INTS_AD = "SHOW_INTS_AD";
	}

	/**
	 * Level-one result: subject names in the order they are added in the static initializer, which
	 * is the order the entries reach paths.
	 */
	public static List<String> booksPapersList = new ArrayList<>();

	public static List<String> ncertsSubjectList = new ArrayList<>();

	public static List<String> ncertsPapersList = new ArrayList<>();

	public static List<String> oldNcertsSubjectList = new ArrayList<>();

	public static List<String> oldNcertsHistoryPapersList = new ArrayList<>();

	/**
	 * This list holds history book titles, and each list after it holds one book's part names.
	 * getListBooks links subject to book list and book to part list by explicit if-else chains,
	 * not by any lookup, so a new book needs an add call here and a matching branch there.
	 */
	public static List<String> bookshistorySubjectsList = new ArrayList<>();
	public static List<String> pracheenbookshistorySubjectsList = new ArrayList<>();

	public static List<String> madhyakaleenbookshistorySubjectsList = new ArrayList<>();

	public static List<String> adhunikbookshistorySubjectsList = new ArrayList<>();

	public static List<String> samkaleenvishwabookshistorySubjectsList = new ArrayList<>();
	public static List<String> spectrummodernbookshistorySubjectsList = new ArrayList<>();

	/**
	 * Geography book titles; the four lists after it hold the parts of each of those books in the
	 * same order.
	 */
	public static List<String> bookGeographySubjectsList = new ArrayList<>();
	public static List<String> majidGeograpySubjectsList = new ArrayList<>();
	public static List<String> khullarGeograpySubjectsList = new ArrayList<>();
	public static List<String> maheshbarnbalGeograpySubjectsList = new ArrayList<>();
	public static List<String> arihantGeograpySubjectsList = new ArrayList<>();

	/**
	 * Polity titles, followed by the part lists for each polity book.
	 */
	public static List<String> bookPolitySubjectsList = new ArrayList<>();
	public static List<String> laxmikantPolitySubjectsList = new ArrayList<>();
	public static List<String> sambhidhanPolitySubjectsList = new ArrayList<>();

	/**
	 * Economy titles, then one part list per economy book.
	 */
	public static List<String> bookEconomySubjectsList = new ArrayList<>();
	public static List<String> ramesheconomySubjectsList = new ArrayList<>();
	public static List<String> sanjeeveconomySubjectsList = new ArrayList<>();
	public static List<String> spectrumEconomySubjectsList = new ArrayList<>();

	/**
	 * Art and culture titles and their part lists, matched in the Art_Culture branches of
	 * getListBooks.
	 */
	public static List<String> bookartSubjectsList = new ArrayList<>();
	public static List<String> nitinartSubjectsList = new ArrayList<>();
	public static List<String> spectrumartSubjectsList = new ArrayList<>();

	public static List<String> bookethicsSubjectsList = new ArrayList<>();
	public static List<String> subbaethicsSubjectsList = new ArrayList<>();

	public static List<String> bookinternalsecSubjectsList = new ArrayList<>();
	public static List<String> intersecSubjectsList = new ArrayList<>();

	public static List<String> booknibandhSubjectsList = new ArrayList<>();
	public static List<String> nibandhSubjectsList = new ArrayList<>();

	public static List<String> bookecologysecSubjectsList = new ArrayList<>();
	public static List<String> majidecologySubjectsList = new ArrayList<>();
	public static List<String> shankarecologySubjectsList = new ArrayList<>();

	public static List<String> bookesamajSubjectsList = new ArrayList<>();
	public static List<String> ramahujasamajSubjectsList = new ArrayList<>();

	/**
	 * Titles and parts for the model paper subject, read by its branches in getListBooks at levels
	 * two and three.
	 */
	public static List<String> bookmodelpapersSubjectsList = new ArrayList<>();
	public static List<String> modelpapaersSubjectsList = new ArrayList<>();

	/**
	 * Short-notes titles; gspointersSubjectsList and shortnotesSubjectsList hold the parts of its
	 * two books.
	 */
	public static List<String> bookshortnotesSubjectsList = new ArrayList<>();
	public static List<String> shortnotesSubjectsList = new ArrayList<>();
	public static List<String> gspointersSubjectsList = new ArrayList<>();
	
	static {

		// Runs once at class load and fills the lists only by appending. Each subject name is
		// added to booksPapersList just before its book titles, and each title just before its
		// part names, so the order of add calls is the order the caller sees.
		booksPapersList.add(Books.HISTORY);

		bookshistorySubjectsList.add(Books.History_Books.PracheenRSSharma);
		// Part names are used verbatim as both constructor arguments of the FileObject built by
		// getFileObjects; nothing in this class parses them, so any spelling is kept as written.
		pracheenbookshistorySubjectsList.add("pracheen history part1");
		pracheenbookshistorySubjectsList.add("pracheen history part2");
		pracheenbookshistorySubjectsList.add("pracheen history part3");
		pracheenbookshistorySubjectsList.add("pracheen history part4");
		pracheenbookshistorySubjectsList.add("pracheen history part5");
		pracheenbookshistorySubjectsList.add("pracheen history part6");
		pracheenbookshistorySubjectsList.add("pracheen history part7");

		bookshistorySubjectsList.add(Books.History_Books.madhaykaleen_satish);
		madhyakaleenbookshistorySubjectsList.add("Madyakaleen Bharat part1");
		madhyakaleenbookshistorySubjectsList.add("Madyakaleen Bharat part2");
		madhyakaleenbookshistorySubjectsList.add("Madyakaleen Bharat part3");
		madhyakaleenbookshistorySubjectsList.add("Madyakaleen Bharat part4");
		madhyakaleenbookshistorySubjectsList.add("Madyakaleen Bharat part5");
		madhyakaleenbookshistorySubjectsList.add("Madyakaleen Bharat part6");

		bookshistorySubjectsList.add(Books.History_Books.Adhunik_bipin);
		adhunikbookshistorySubjectsList.add("Adhunik Bharat part1");
		adhunikbookshistorySubjectsList.add("Adhunik Bharat part2");
		adhunikbookshistorySubjectsList.add("Adhunik Bharat part3");
		adhunikbookshistorySubjectsList.add("Adhunik Bharat part4");
		adhunikbookshistorySubjectsList.add("Adhunik Bharat part5");
		adhunikbookshistorySubjectsList.add("Adhunik Bharat part6");
		adhunikbookshistorySubjectsList.add("Adhunik Bharat part7");
		adhunikbookshistorySubjectsList.add("Adhunik Bharat part8");

		bookshistorySubjectsList.add(Books.History_Books.vishwaItihas);

		samkaleenvishwabookshistorySubjectsList.add("samkaleen viswa part1");

		samkaleenvishwabookshistorySubjectsList.add("samkaleen viswa part2");

		samkaleenvishwabookshistorySubjectsList.add("samkaleen viswa part3");

		samkaleenvishwabookshistorySubjectsList.add("samkaleen viswa part4");

		bookshistorySubjectsList.add(Books.History_Books.ModernSpectrum);

		spectrummodernbookshistorySubjectsList.add("British shashan ke birudh pehla bidhroh");
		spectrummodernbookshistorySubjectsList.add("Dharmik avam smajik sudhar andolan");
		spectrummodernbookshistorySubjectsList.add("Adhunik_bharat_ke_shrot");
		spectrummodernbookshistorySubjectsList.add("Bharat Me Europiyo ka aagman");
		spectrummodernbookshistorySubjectsList.add("British Vijay ke smay bharat ki sthiti");
		spectrummodernbookshistorySubjectsList.add("British Vistar");

		// Second subject; its titles come from Geography_Books so the level-three branch can
		// compare against the same constants.
		booksPapersList.add(Books.GEOGRAPHY);

		bookGeographySubjectsList.add(Books.Geography_Books.Majid_Hussain);

		majidGeograpySubjectsList.add("Majid World Geo part1");

		majidGeograpySubjectsList.add("Majid World Geo part2");

		majidGeograpySubjectsList.add("Majid World Geo part3");

		majidGeograpySubjectsList.add("Majid India Geo part1");
		majidGeograpySubjectsList.add("Majid India Geo part2");

		bookGeographySubjectsList.add(Books.Geography_Books.Khullar);
		khullarGeograpySubjectsList.add("khullar_geo_book_part1");
		khullarGeograpySubjectsList.add("khullar_geo_book_part2");
		khullarGeograpySubjectsList.add("khullar_geo_book_part3");
		khullarGeograpySubjectsList.add("khullar_geo_book_part4");
		khullarGeograpySubjectsList.add("khullar_geo_book_part5");
		khullarGeograpySubjectsList.add("khullar_geo_book_part6");
		khullarGeograpySubjectsList.add("khullar_geo_book_part7");
		khullarGeograpySubjectsList.add("khullar_geo_book_part8");
		khullarGeograpySubjectsList.add("khullar_geo_book_part9");
		khullarGeograpySubjectsList.add("khullar_geo_book_part010");

		bookGeographySubjectsList.add(Books.Geography_Books.Mahesh_Barnwal);

		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part1");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part2");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part3");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part4");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part5");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part6");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part7");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part8");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part9");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part10");
		maheshbarnbalGeograpySubjectsList.add("Mahesh Barnwal part11");

		bookGeographySubjectsList.add(Books.Geography_Books.Arihant);
		arihantGeograpySubjectsList.add("arihant bhugol part1");
		arihantGeograpySubjectsList.add("arihant bhugol part2");
		arihantGeograpySubjectsList.add("arihant bhugol part3");
		arihantGeograpySubjectsList.add("arihant bhugol part4");

		// Polity titles are added Laxmikant first, so that title precedes Sambhidhan in the
		// level-two result even though Sambhidhan is declared first in Polity_Books.
		booksPapersList.add(Books.POLITY);

		bookPolitySubjectsList.add(Books.Polity_Books.Laxmikant);

		laxmikantPolitySubjectsList.add("laxmikantpart1");

		laxmikantPolitySubjectsList.add("laxmikantpart2");

		laxmikantPolitySubjectsList.add("laxmikantpart3");

		laxmikantPolitySubjectsList.add("laxmikantpart4");

		laxmikantPolitySubjectsList.add("laxmikantpart5");

		laxmikantPolitySubjectsList.add("laxmikantpart6");

		laxmikantPolitySubjectsList.add("laxmikantpart7");

		laxmikantPolitySubjectsList.add("laxmikantpart8");

		laxmikantPolitySubjectsList.add("laxmikantpart9");

		laxmikantPolitySubjectsList.add("laxmikantpart10");

		laxmikantPolitySubjectsList.add("laxmikantpart011");
		
		laxmikantPolitySubjectsList.add("laxmikantpart6edition");

		bookPolitySubjectsList.add(Books.Polity_Books.Sambhidhan);

		sambhidhanPolitySubjectsList.add("sambhidhan part1");
		sambhidhanPolitySubjectsList.add("sambhidhan part2");
		sambhidhanPolitySubjectsList.add("sambhidhan part3");
		sambhidhanPolitySubjectsList.add("sambhidhan part4");
		sambhidhanPolitySubjectsList.add("sambhidhan part5");
		sambhidhanPolitySubjectsList.add("sambhidhan part6");
		sambhidhanPolitySubjectsList.add("sambhidhan part7");
		sambhidhanPolitySubjectsList.add("sambhidhan part8");

		booksPapersList.add(Books.Economy);

		bookEconomySubjectsList.add(Books.Economy_Books.RameshSingh);

		ramesheconomySubjectsList.add("economypart1");
		ramesheconomySubjectsList.add("economypart2");
		ramesheconomySubjectsList.add("economypart3");
		ramesheconomySubjectsList.add("economypart4");
		ramesheconomySubjectsList.add("economypart5");
		ramesheconomySubjectsList.add("economypart6");
		ramesheconomySubjectsList.add("economypart7");
		ramesheconomySubjectsList.add("economypart8");

		bookEconomySubjectsList.add(Books.Economy_Books.sanjeevverma);
		sanjeeveconomySubjectsList.add("economy_sanjeev_verma part1");
		sanjeeveconomySubjectsList.add("economy_sanjeev_verma part2");
		sanjeeveconomySubjectsList.add("economy_sanjeev_verma part3");
		sanjeeveconomySubjectsList.add("economy_sanjeev_verma part4");
		sanjeeveconomySubjectsList.add("economy_sanjeev_verma part5");
		sanjeeveconomySubjectsList.add("economy_sanjeev_verma part6");
		sanjeeveconomySubjectsList.add("economy_sanjeev_verma part7");
		sanjeeveconomySubjectsList.add("economy_sanjeev_verma part8");
		sanjeeveconomySubjectsList.add("economy_sanjeev_verma part9");

		bookEconomySubjectsList.add(Books.Economy_Books.Spectrum_economy);

		// A single placeholder entry, so a request for this book's parts yields one FileObject
		// carrying this text rather than nothing.
		spectrumEconomySubjectsList.add("Will be added soon");

		booksPapersList.add(Books.Art_Culture);

		bookartSubjectsList.add(Books.Art_Books.NitinSinghania);

		nitinartSubjectsList.add("nitin part1");
		nitinartSubjectsList.add("nitin part2");
		nitinartSubjectsList.add("nitin part3");
		nitinartSubjectsList.add("nitin part4");
		nitinartSubjectsList.add("nitin part5");

		bookartSubjectsList.add(Books.Art_Books.Spectrum_art);

		spectrumartSubjectsList.add("artandculturespectrumbook1");
		spectrumartSubjectsList.add("artandculturespectrumbook2");
		spectrumartSubjectsList.add("artandculturespectrumbook3");
		spectrumartSubjectsList.add("artandculturespectrumbook4");
		spectrumartSubjectsList.add("artandculturespectrumbook5");
		spectrumartSubjectsList.add("artandculturespectrumbook6");
		spectrumartSubjectsList.add("artandculturespectrumbook7");

		booksPapersList.add(Books.Ethics);

		bookethicsSubjectsList.add(Books.Ethics_Books.Subbarao);

		subbaethicsSubjectsList.add("subba_ethics_book1");

		subbaethicsSubjectsList.add("subba_ethics_book2");

		subbaethicsSubjectsList.add("subba_ethics_book3");

		subbaethicsSubjectsList.add("subba_ethics_book4");

		subbaethicsSubjectsList.add("subba_ethics_book5");

		subbaethicsSubjectsList.add("subba_ethics_book6");

		subbaethicsSubjectsList.add("subba_ethics_book7");

		subbaethicsSubjectsList.add("subba_ethics_book8");

		subbaethicsSubjectsList.add("subba_ethics_book9");

		subbaethicsSubjectsList.add("subba_ethics_book010");

		subbaethicsSubjectsList.add("subba_ethics_book011");

		subbaethicsSubjectsList.add("subba_ethics_book012");

		booksPapersList.add(Books.Internal_Security);

		bookinternalsecSubjectsList.add(Books.InternalSecurity_Books.InternalSecurity);

		intersecSubjectsList.add("internal security part1");

		intersecSubjectsList.add("internal security part2");

		intersecSubjectsList.add("internal security part3");

		intersecSubjectsList.add("internal security part4");

		intersecSubjectsList.add("internal security part5");

		intersecSubjectsList.add("internal security part6");

		intersecSubjectsList.add("internal security part7");

		booksPapersList.add(Books.Nibhandh);

		booknibandhSubjectsList.add(Books.Nibhandh_Books.Nibhandh);

		nibandhSubjectsList.add("essaypart1");
		nibandhSubjectsList.add("essaypart2");

		booksPapersList.add(Books.ECOLOGY);

		bookecologysecSubjectsList.add(Books.Ecology_Books.Majid_hussain_eco);

		majidecologySubjectsList.add("majid_env_book1");
		majidecologySubjectsList.add("majid_env_book2");
		majidecologySubjectsList.add("majid_env_book3");
		majidecologySubjectsList.add("majid_env_book4");
		majidecologySubjectsList.add("majid_env_book5");
		majidecologySubjectsList.add("majid_env_book6");

		bookecologysecSubjectsList.add(Books.Ecology_Books.ShankarIAS_eco);

		shankarecologySubjectsList.add("shankar_env_book1");
		shankarecologySubjectsList.add("shankar_env_book2");
		shankarecologySubjectsList.add("shankar_env_book3");
		shankarecologySubjectsList.add("shankar_env_book4");

		booksPapersList.add(Books.Samaj);

		bookesamajSubjectsList.add(Books.Samaj_Books.Samajik_samasyaye_RamAhuja);

		ramahujasamajSubjectsList.add("samajiksamasyaahuja1");
		ramahujasamajSubjectsList.add("samajiksamasyaahuja2");
		ramahujasamajSubjectsList.add("samajiksamasyaahuja3");
		ramahujasamajSubjectsList.add("samajiksamasyaahuja4");
		ramahujasamajSubjectsList.add("samajiksamasyaahuja5");
		ramahujasamajSubjectsList.add("samajiksamasyaahuja6");
		ramahujasamajSubjectsList.add("samajiksamasyaahuja7");
		ramahujasamajSubjectsList.add("samajiksamasyaahuja8");

		// Last subject added, so it is the eleventh entry of booksPapersList.
		booksPapersList.add(Books.GSShortNotes);

		bookshortnotesSubjectsList.add(Books.GSShortNotes_Books.GS_Pointers);

		// One-entry part list; selecting GS Pointers at level three adds exactly one FileObject.
		gspointersSubjectsList.add("gspointers");

		bookshortnotesSubjectsList.add(Books.GSShortNotes_Books.Short_Notes);

		shortnotesSubjectsList.add("history shortnotes");
		shortnotesSubjectsList.add("geography shortnotes");
		shortnotesSubjectsList.add("economy shortnotes");
		shortnotesSubjectsList.add("polity shortnotes");

	}

	/**
	 * Chooses a level by list.length after checking that list[0] is the AllSubjectBooks action.
	 * One piece lists subjects, two list a subject's books, three list a book's parts, and four or
	 * more list a book's part files. Results are appended to paths and nothing already there is
	 * removed. Returns false only from the part-file branch, whose entries are marked
	 * lastInHierarchy; every other route, including a first piece that does not match, returns
	 * true.
	 */
	public static boolean getListBooks(String dir, List<FileObject> paths, String[] list) {
		// Fetched once and shared by the populate calls, addExtraBook and the part-file branch.
		RunTimeData runTimeData = RunTimeData.getInstance();
		String subject = list[0];
		if (Action.AllSubjectBooks.equalsIgnoreCase(subject)) {
			if (list.length == 1) {
				// The subject list is converted after the RunTimeData call returns, so the entries
				// reflect the list's contents at that moment; with the eleven subjects from the
				// initializer unchanged, paths gains eleven entries.
				runTimeData.populateBooksForExistingSubjects(UpscConstant.booksPapersList);
				paths.addAll(UpscConstant.getFileObjects(UpscConstant.booksPapersList));
				return true;
			} else if (list.length == 2) {
				String papers = list[1];
				// Each branch hands the matching static book list to RunTimeData, then converts
				// that same list. Example: "AllSubjectBooks,geography" selects
				// bookGeographySubjectsList and, with the initializer's contents, adds four
				// entries from Majid_Hussain India and World Geography through Arihant India and
				// World Geography.
				if (papers.equalsIgnoreCase(UpscConstant.Books.HISTORY)) {

					runTimeData.populateBooksForGivenSubject(UpscConstant.bookshistorySubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookshistorySubjectsList));
					return true;
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.GEOGRAPHY)) {
					runTimeData.populateBooksForGivenSubject(UpscConstant.bookGeographySubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookGeographySubjectsList));
					return true;
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.POLITY)) {

					runTimeData.populateBooksForGivenSubject(UpscConstant.bookPolitySubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookPolitySubjectsList));
					return true;

				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Economy)) {
					runTimeData.populateBooksForGivenSubject(UpscConstant.bookEconomySubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookEconomySubjectsList));
					return true;

				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Art_Culture)) {

					runTimeData.populateBooksForGivenSubject(UpscConstant.bookartSubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookartSubjectsList));
					return true;

				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Ethics)) {
					runTimeData.populateBooksForGivenSubject(UpscConstant.bookethicsSubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookethicsSubjectsList));
					return true;
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Internal_Security)) {
					runTimeData.populateBooksForGivenSubject(UpscConstant.bookinternalsecSubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookinternalsecSubjectsList));
					return true;
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Nibhandh)) {
					runTimeData.populateBooksForGivenSubject(UpscConstant.booknibandhSubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.booknibandhSubjectsList));
					return true;
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.ECOLOGY)) {
					runTimeData.populateBooksForGivenSubject(UpscConstant.bookecologysecSubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookecologysecSubjectsList));
					return true;
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Samaj)) {
					runTimeData.populateBooksForGivenSubject(UpscConstant.bookesamajSubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookesamajSubjectsList));
					return true;
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.GSShortNotes)) {
					runTimeData.populateBooksForGivenSubject(UpscConstant.bookshortnotesSubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookshortnotesSubjectsList));
					return true;
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.ModelPaper)) {
					runTimeData.populateBooksForGivenSubject(UpscConstant.bookmodelpapersSubjectsList, papers);
					paths.addAll(UpscConstant.getFileObjects(UpscConstant.bookmodelpapersSubjectsList));
					return true;
				}

				else {
					// An unknown subject still goes through RunTimeData, with a fresh empty list.
					// getFileObjects reads that list after the call, so whatever it holds by then
					// becomes the entries; if it holds nothing, paths is unchanged and the method
					// still returns true.
					List<String> blankList = new ArrayList<>();
					runTimeData.populateBooksForGivenSubject(blankList, papers);
					paths.addAll(UpscConstant.getFileObjects(blankList));
					return true;
				}

			} else if (list.length == 3) {
				// This level makes no populate call. A known title returns its fixed part list,
				// and any other title, or any title under an unknown subject, is answered by
				// addExtraBook. Example: "AllSubjectBooks,History,Pracheen Bharat-RS Sharma" adds
				// seven entries, pracheen history part1 through part7.
				String papers = list[1];
				String bookslist = list[2];

				if (papers.equalsIgnoreCase(UpscConstant.Books.HISTORY)) {
					if (bookslist.equalsIgnoreCase(UpscConstant.Books.History_Books.PracheenRSSharma)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.pracheenbookshistorySubjectsList));
						return true;
					} else if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.History_Books.madhaykaleen_satish)) {
						paths.addAll(
								UpscConstant.getFileObjects(UpscConstant.madhyakaleenbookshistorySubjectsList));
						return true;

					} else if (bookslist.equalsIgnoreCase(UpscConstant.Books.History_Books.Adhunik_bipin)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.adhunikbookshistorySubjectsList));
						return true;
					} else if (bookslist.equalsIgnoreCase(UpscConstant.Books.History_Books.vishwaItihas)) {
						paths.addAll(UpscConstant
								.getFileObjects(UpscConstant.samkaleenvishwabookshistorySubjectsList));
						return true;
					} else if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.History_Books.ModernSpectrum)) {
						paths.addAll(UpscConstant
								.getFileObjects(UpscConstant.spectrummodernbookshistorySubjectsList));
						return true;
					}else {
						// A title missing from the fixed history titles is resolved by RunTimeData
						// through addExtraBook rather than being rejected.
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.GEOGRAPHY)) {
					if (bookslist.equalsIgnoreCase(UpscConstant.Books.Geography_Books.Majid_Hussain)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.majidGeograpySubjectsList));
						return true;
					} else if (bookslist.equalsIgnoreCase(UpscConstant.Books.Geography_Books.Khullar)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.khullarGeograpySubjectsList));
						return true;
					} else if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.Geography_Books.Mahesh_Barnwal)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.maheshbarnbalGeograpySubjectsList));
						return true;

					} else if (bookslist.equalsIgnoreCase(UpscConstant.Books.Geography_Books.Arihant)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.arihantGeograpySubjectsList));
						return true;
					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.POLITY)) {
					if (bookslist.equalsIgnoreCase(UpscConstant.Books.Polity_Books.Laxmikant)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.laxmikantPolitySubjectsList));
						return true;
					} else if (bookslist.equalsIgnoreCase(UpscConstant.Books.Polity_Books.Sambhidhan)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.sambhidhanPolitySubjectsList));
						return true;
					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}

				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Economy)) {
					if (bookslist.equalsIgnoreCase(UpscConstant.Books.Economy_Books.RameshSingh)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.ramesheconomySubjectsList));
						return true;
					} else if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.Economy_Books.Spectrum_economy)) {
						// Spectrum Economy returns the one placeholder entry set in the
						// initializer.
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.spectrumEconomySubjectsList));
						return true;
					} else if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.Economy_Books.sanjeevverma)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.sanjeeveconomySubjectsList));
						return true;

					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Art_Culture)) {
					if (bookslist.equalsIgnoreCase(UpscConstant.Books.Art_Books.NitinSinghania)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.nitinartSubjectsList));
						return true;
					} else if (bookslist.equalsIgnoreCase(UpscConstant.Books.Art_Books.Spectrum_art)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.spectrumartSubjectsList));
						return true;
					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Ethics)) {
					if (bookslist.equalsIgnoreCase(UpscConstant.Books.Ethics_Books.Subbarao)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.subbaethicsSubjectsList));
						return true;
					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}

				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Internal_Security)) {
					if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.InternalSecurity_Books.InternalSecurity)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.intersecSubjectsList));
						return true;
					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Nibhandh)) {
					if (bookslist.equalsIgnoreCase(UpscConstant.Books.Nibhandh_Books.Nibhandh)) {

						paths.addAll(UpscConstant.getFileObjects(UpscConstant.nibandhSubjectsList));

						return true;
					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.ECOLOGY)) {
					if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.Ecology_Books.Majid_hussain_eco)) {

						paths.addAll(UpscConstant.getFileObjects(UpscConstant.majidecologySubjectsList));

						return true;
					} else if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.Ecology_Books.ShankarIAS_eco)) {
						paths.addAll(
								UpscConstant.getFileObjects(UpscConstant.shankarecologySubjectsList));
						return true;

					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.Samaj)) {
					if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.Samaj_Books.Samajik_samasyaye_RamAhuja)) {
						paths.addAll(UpscConstant.getFileObjects(UpscConstant.ramahujasamajSubjectsList));
						return true;
					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.ModelPaper)) {
					if (bookslist.equalsIgnoreCase(UpscConstant.Books.ModelPaper_Books.Model_Papers)) {

						paths.addAll(
								UpscConstant.getFileObjects(UpscConstant.modelpapaersSubjectsList));
						return true;
					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				} else if (papers.equalsIgnoreCase(UpscConstant.Books.GSShortNotes)) {
					if (bookslist.equalsIgnoreCase(UpscConstant.Books.GSShortNotes_Books.GS_Pointers)) {

						paths.addAll(UpscConstant.getFileObjects(UpscConstant.gspointersSubjectsList));

						return true;
					} else if (bookslist
							.equalsIgnoreCase(UpscConstant.Books.GSShortNotes_Books.Short_Notes)) {

						paths.addAll(UpscConstant.getFileObjects(UpscConstant.shortnotesSubjectsList));

						return true;

					}else {
						return addExtraBook(paths,runTimeData,papers,bookslist);

					}
				}else {
					// The subject itself is unknown here, but the subject and title are still
					// passed to RunTimeData, so subjects it knows can be listed without any change
					// to this class.
					return addExtraBook(paths,runTimeData,papers,bookslist);
				}

			} else {

				// Deeper paths list the part files of a single book
				List<FileObject> allbooks = new ArrayList<>();
				// bookname is the last piece, not list[3]. With five pieces the catalogue lookup
				// uses list[4], while getBooksPartsFiles still receives list[1] to list[3].
				// Example: "AllSubjectBooks,Polity,Laxmikant,laxmikantpart1" gives the bookname
				// "laxmikantpart1".
				String bookname = list[list.length - 1];
				String mainpath = FileObject.File_Type.LOCAL_TEXT;
				// Fully qualified because the nested Subjects class shadows the imported package's
				// Subjects. A null result becomes an empty list so that the copy and the loop
				// below can run.
				List<DirInfo> dirInfos = com.landarix.questions.topics.Subjects.getSourceFileInfos("java",
						"hindibooks", bookname);

				if (dirInfos == null) {
					dirInfos = new ArrayList<>();
				}
				dirInfos = new ArrayList<>(dirInfos); // a copy: the catalogue's files must not join the bundled topic
				// Receives three navigation pieces and the copied list. The loop reads dirInfos
				// after this call, so any DirInfo present in it by then is listed along with the
				// catalogue's.
				runTimeData.getBooksPartsFiles(list[1], list[2], list[3], dirInfos);

				for (DirInfo value : dirInfos) {
					List<SourceFileInfo> subList = value.sourceFileInfos;

					for (SourceFileInfo info : subList) {
						String filename = info.getSourceFileName();
						// Reset for each file so that a cloud type chosen for one file does not
						// carry over to the next.
						mainpath = FileObject.File_Type.LOCAL_TEXT;
						// Entries with an empty UI name are skipped; a null UI name is not,
						// because "".equalsIgnoreCase(null) is false.
						if("".equalsIgnoreCase(info.getUiName())) {
							continue;
						}
						// All three substring checks set the same CLOUD_PDF type, and they test
						// the original source file name before any rewriting.
						if(filename.contains("standardbooks")) {
							mainpath = FileObject.File_Type.CLOUD_PDF;
						}else if(filename.contains("ssc/")) {
							mainpath = FileObject.File_Type.CLOUD_PDF;
						}else if(filename.contains("uppcs/")) {
							mainpath = FileObject.File_Type.CLOUD_PDF;
						}
						// When isTextFile accepts the chosen type, the file name is rebuilt as a
						// relative path. For example, bookname "Laxmikant" and source file "part1"
						// become "java/hindibooks/laxmikant/part1". Files typed CLOUD_PDF are not
						// routed here by this branch and keep their source name.
						if(FileObject.isTextFile(mainpath)) {
							filename = Subjects.JAVA.toLowerCase()+"/"+ "hindibooks"+"/"+bookname.toLowerCase()+"/"+info.getSourceFileName();

						}
						

						// Unlike in getFileObjects, the UI name and the file name differ here.
						// Every entry built in this loop is given lastInHierarchy and an explicit
						// fileType.
						FileObject bookFile = new FileObject(info.getUiName(), filename);
						bookFile.lastInHierarchy = true;
						bookFile.fileType = mainpath;
						allbooks.add(bookFile);
					}
				}
				// Added in one step after both loops, so nothing reaches paths if a loop throws
				// part-way through.
				paths.addAll(allbooks);
				return false;
			}
		}
		return true;
	}

	/**
	 * Fallback for titles missing from the fixed lists. It asks RunTimeData for the part names of
	 * subject and book and converts them the same way as the built-in lists. It returns true
	 * whatever RunTimeData answers, so the return value does not show whether any parts were
	 * found.
	 */
	private static boolean addExtraBook(List<FileObject> paths,RunTimeData runtimeData,String subject ,String book) {
		paths.addAll(UpscConstant.getFileObjects(runtimeData.getBooksParts(subject,book)));
		return true;
	}
	/**
	 * Builds one FileObject per name, passing the name as both constructor arguments and keeping
	 * the input order. An empty list gives an empty result, and duplicate names give duplicate
	 * entries. The result is a new list, so adding it to paths does not put the static lists
	 * themselves into paths.
	 */
	public static List<FileObject> getFileObjects(List<String> names) {
		List<FileObject> fileobjectList = new ArrayList<>();
		for (String string : names) {
			FileObject fileObject = new FileObject(string, string);
			fileobjectList.add(fileObject);
		}
		return fileobjectList;
	}

}
